/*
 * Shows every recipe as a fixed-size page of the database, 15 rows at a time, with previous and
 * next buttons and a page counter. startIndex holds the row offset of the page on screen; both
 * button listeners move it, query that page through DBAccess and push the new rows into the
 * existing adapter. Tapping a row opens the content screen with only that recipe's id, so that
 * screen steps through neighbouring ids itself. A go-home result from that screen closes this one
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

import java.util.List;

/**
 * 所有菜谱的分页列表界面
 */
public class AllResultListActivity extends ListActivity {
	/**
	 * Row offset of the current page; the shown code only ever sets it to a multiple of PAGE_SIZE,
	 * from 0 up to 75.
	 */
	private int startIndex = 0;
	private Button btnGoHome, btnPrevious, btnNext;
	private TextView txtTitle, txtPage;
	private List<Caipu> list;
	private DBAccess dbAccess;

	/**
	 * 获取下一组查询索引
	 * 
	 * @return 下一组查询索引
	 */
	private int getNextIndex() {
		// With PAGE_SIZE 15 and TOTAL_ITEMS 90, offset 75 gives 90, which is clamped back to
		// INDEXES[5] = 75, so "next" on the last page reloads that same page.
		int nextIndex = startIndex + DBAccess.PAGE_SIZE;
		if (nextIndex >= DBAccess.TOTAL_ITEMS) {
			nextIndex = DBAccess.INDEXES[DBAccess.INDEXES.length - 1];
		}
		return nextIndex;
	}

	/**
	 * 获取上一组查询索引
	 * 
	 * @return 上一组查询索引
	 */
	private int getPreviousIndex() {
		// Offset 0 gives -15, clamped to 0, so "previous" on the first page reloads page one.
		int previousIndex = startIndex - DBAccess.PAGE_SIZE;
		if (previousIndex < 0) {
			previousIndex = 0;
		}
		return previousIndex;
	}

	/**
	 * 获取当前页
	 * 
	 * @return 当前页
	 */
	private int getCurrentPage() {
		// Converts the offset to a 1-based page number, counting a partial page as a full one:
		// offset 30 gives 30/15 = 2, no remainder, so page 3 of 6.
		int currentPage = startIndex / DBAccess.PAGE_SIZE;
		if (startIndex % DBAccess.PAGE_SIZE != 0) {
			currentPage = currentPage + 1;
		}
		return currentPage + 1;
	}

	/**
	 * 返回上一页数据监听器
	 */
	private OnClickListener btnPreviousOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			startIndex = getPreviousIndex();
			// The list field is replaced as well as the adapter's data, because onListItemClick
			// indexes into it and must see the rows now on screen.
			list = dbAccess.queryCaipu(startIndex);
			ListAdapter adapter = (ListAdapter) getListAdapter();
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			txtPage.setText(String.format(getString(R.string.pages),
					getCurrentPage(), DBAccess.TOTAL_PAGES));
		}
	};

	/**
	 * 进入下一页数据监听器
	 */
	private OnClickListener btnNextOnClickListener = new OnClickListener() {
		public void onClick(View v) {
			// Same steps as the previous-page listener, only moving the offset forward.
			startIndex = getNextIndex();
			list = dbAccess.queryCaipu(startIndex);
			ListAdapter adapter = (ListAdapter) getListAdapter();
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			txtPage.setText(String.format(getString(R.string.pages),
					getCurrentPage(), DBAccess.TOTAL_PAGES));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_result_list);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtPage = (TextView) findViewById(R.id.txtPage);
		btnGoHome = (Button) findViewById(R.id.btnGoHome);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnNext = (Button) findViewById(R.id.btnNext);
		// 设置标题
		txtTitle.setText(R.string.btn_select_all);
		// startIndex is still 0 here, so this reads page 1 of TOTAL_PAGES.
		txtPage.setText(String.format(getString(R.string.pages),
				getCurrentPage(), DBAccess.TOTAL_PAGES));
		btnGoHome.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AllResultListActivity.this.finish();
			}
		});
		btnPrevious.setOnClickListener(this.btnPreviousOnClickListener);
		btnNext.setOnClickListener(this.btnNextOnClickListener);
		// Created only after the listeners are set, which works because no click can arrive until
		// onCreate has returned.
		dbAccess = new DBAccess();
		// 查询第一页内容
		list = dbAccess.queryCaipu(startIndex);
		// 设置列表适配器
		setListAdapter(new ListAdapter(this, list));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, ContentActivity.class);
		// No id array is sent, so ContentActivity builds its own previous and next ids around this
		// one.
		intent.putExtra(Config.KEY_ID, list.get(position)._id);
		// 跳转至内容界面
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 5, sent by the content screen's home button, closes this list; any
		// other code, such as a plain back press, leaves it open.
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
