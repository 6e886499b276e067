/*
 * Lists the recipes marked as favourites and opens the content screen for a tapped row. The list
 * is queried again in every onResume, so a favourite removed on the content screen is gone when
 * the user comes back. The full id array of the current list goes with the tapped id, so previous
 * and next on the content screen stay within the favourites. A go-home result closes this screen
 * too.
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
 * 收藏列表
 */
public class FavoritesActivity extends ListActivity {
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
		// 设置标题为收藏
		txtTitle.setText(R.string.btn_select_favorite);
		btnGoHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				FavoritesActivity.this.finish();
			}
		});
		dbAccess = new DBAccess();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate and again on each return from the content screen, so the
		// list reflects any change made there.
		list = dbAccess.queryFavorites();
		// Null means no favourites; the list view is hidden and a toast shown, and setting VISIBLE
		// on the other branch brings it back once favourites exist.
		if (list != null) {
			getListView().setVisibility(View.VISIBLE);
			// 设置列表适配器
			setListAdapter(new ListAdapter(this, list));
		} else {
			getListView().setVisibility(View.GONE);
			// 显示提示
			Toast.makeText(this, R.string.no_favorites, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, ContentActivity.class);
		// position matches the list because the adapter was built from this same list.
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
		// Copies the ids in list order, which fixes the order of previous and next on the content
		// screen.
		int[] ids = new int[list.size()];
		int count = list.size();
		for (int i = 0; i < count; i++) {
			ids[i] = list.get(i)._id;
		}
		return ids;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 5 from the content screen's home button closes this screen; any other code keeps it
		// open.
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
