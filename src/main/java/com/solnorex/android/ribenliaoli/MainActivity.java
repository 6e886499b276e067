/*
 * Sets up the home screen. It stops without mounted external storage, unpacks the bundled database
 * onto that storage on first run, and then wires each button to start another screen. The order in
 * onCreate matters, because the database is installed before any button can open a screen that
 * reads it. Search passes the typed text as an extra under Config.QUERY_KEY, while the other
 * buttons start their screens with a plain intent.
 */
package com.solnorex.android.ribenliaoli;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/**
 * 首页：检查SD卡，安装数据库，进入各个列表界面
 */
public class MainActivity extends Activity {
	private static final String TAG = MainActivity.class.getSimpleName();
	private EditText editSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// 没有SD卡时提示并退出
		if (!SDCardUtil.isSDCardMounted()) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.warning_title)
					.setMessage(R.string.no_sdcard)
					.setPositiveButton(R.string.btn_ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									MainActivity.this.finish();
								}
							}).show();
			// Returning here skips both the install and the button wiring; only the dialog's OK
			// button, which finishes the activity, is left to act.
			return;
		}
		// 安装数据库
		installDatabase();
		editSearch = (EditText) findViewById(R.id.editSearch);
		findViewById(R.id.btnSearch).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, SearchResultListActivity.class);
				intent.putExtra(Config.QUERY_KEY, editSearch.getText().toString());
				startActivity(intent);
			}
		});
		startOnClick(R.id.btnSelectAll, AllResultListActivity.class);
		startOnClick(R.id.btnSelectFavorite, FavoritesActivity.class);
		startOnClick(R.id.btnSelectHistory, HistoryActivity.class);
		startOnClick(R.id.btnSelectRandom, RandomActivity.class);
	}

	/**
	 * 点击按钮时打开界面
	 * 
	 * @param buttonId
	 *            按钮ID
	 * @param activity
	 *            要打开的界面
	 */
	private void startOnClick(int buttonId, final Class<? extends Activity> activity) {
		// The target class is final so the anonymous listener can capture it; each click starts a
		// new instance of that screen.
		findViewById(buttonId).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, activity));
			}
		});
	}

	/**
	 * 数据库文件不存在时从压缩包解压到SD卡，已有的文件保留收藏和历史记录
	 */
	private void installDatabase() {
		File file = new File(Config.DATABASE_PATH);
		// Any existing file counts as installed, whatever its size, so favourites and history
		// already written into it survive later launches.
		if (file.exists()) {
			return;
		}
		// The result of mkdirs is not checked; if the directory cannot be made, the
		// FileOutputStream below throws and the catch handles it.
		file.getParentFile().mkdirs();
		try {
			ZipInputStream zip = new ZipInputStream(getResources().openRawResource(
					Config.DATABASE_ZIP_PATH));
			try {
				// Only the first entry of the zip is read, and its bytes become the database file.
				zip.getNextEntry();
				copy(zip, new FileOutputStream(file));
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			Log.e(TAG, Log.getStackTraceString(e));
			// Removing the partly written file lets the next launch try the install again, since
			// the existence check above would otherwise skip it.
			file.delete();
		}
	}

	/**
	 * Copies until read returns -1, writing only the count bytes filled each time; it closes the
	 * output stream itself, while the caller closes the input.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			out.close();
		}
	}
}
