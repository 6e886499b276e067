/*
 * Lists the last 20 recipes viewed, newest first, and opens the content screen for a tapped row.
 * The list is loaded once in onCreate, so views made from the content screen do not reorder it
 * until the screen is opened again. The id array of the list is passed along, so previous and next
 * step through the history in this order, and a go-home result closes this screen as well.
 */
package com.solnorex.android.ribenliaoli;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends ListActivity {
	private Button btnGoHome;
	private TextView txtTitle;
	private List<Caipu> list;
	private DBAccess dbAccess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result_list);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnGoHome = (Button) findViewById(R.id.btnGoHome);
		// 设置标题为历史记录
		txtTitle.setText(R.string.btn_select_selected);
		btnGoHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				HistoryActivity.this.finish();
			}
		});
		dbAccess = new DBAccess();
		// Null means nothing viewed yet; no adapter is set, so only the toast is shown.
		list = dbAccess.queryHistory();
		if (list != null) {
			// 设置列表适配器
			setListAdapter(new ListAdapter(this, list));
		} else {
			// 显示提示
			Toast.makeText(this, R.string.no_history, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, ContentActivity.class);
		// Rows can be tapped only when an adapter exists, which means list is not null here.
		intent.putExtra(Config.KEY_ID, list.get(position)._id);
		// 将当前ID组传至内容界面
		intent.putExtra(Config.KEY_IDS, getIds());
		// 跳转到内容界面
		startActivityForResult(intent, 0);
	}

	/**
	 * 获取当前查询结果ID数组
	 * 
	 * @return ID数组
	 */
	private int[] getIds() {
		// Ids are copied in the displayed order, newest view first.
		int[] ids = new int[list.size()];
		int count = list.size();
		for (int i = 0; i < count; i++) {
			ids[i] = list.get(i)._id;
		}
		return ids;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only code 5, the content screen's home button, closes this screen as well.
		switch (resultCode) {
		case ContentActivity.MENU_ID_GOHOME:
			// 当从内容界面返回并且返回码为回到首页时，关闭当前界面
			this.finish();
			break;
		default:
			break;
		}
	}
}
