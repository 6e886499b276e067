/*
 * Lists Caipu rows from DBAccess.queryRandom on a screen with no title bar, and opens
 * ContentActivity for a tapped row. The list field backs the adapter, so a refresh replaces both
 * together. A MENU_ID_GOHOME result from ContentActivity, or the home button, finishes this
 * screen.
 */
package com.solnorex.android.ribenliaoli;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class RandomActivity extends ListActivity {
	private TextView txtTitle;
	private Button btnGoHome;
	private DBAccess dbAccess;
	private List<Caipu> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result_list);
		
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnGoHome = (Button) findViewById(R.id.btnGoHome);
		txtTitle.setText(R.string.btn_select_random);
		btnGoHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();				
			}

		});
		dbAccess = new DBAccess();
		list = dbAccess.queryRandom();
		setListAdapter(new ListAdapter(this, list));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, ContentActivity.class);
		// Sends the tapped row's id plus the ids of all listed rows, in list order.
		intent.putExtra(Config.KEY_ID, list.get(position)._id);
		intent.putExtra(Config.KEY_IDS, getIds());
		startActivityForResult(intent, 0);
	}

	/**
	 * Copies each _id in list order, e.g. rows with ids 7, 3, 9 give {7, 3, 9}, and an empty list
	 * gives an empty array.
	 */
	private int[] getIds() {
		int[] ids = new int[list.size()];
		int count = list.size();
		for (int i = 0; i < count; i++) {
			ids[i] = list.get(i)._id;
		}
		return ids;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// The go-home result code closes this screen too, so the request code is ignored.
		case ContentActivity.MENU_ID_GOHOME:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The refresh item is added only when the superclass returns true, and the menu shows only
		// if both calls return true.
		return super.onCreateOptionsMenu(menu) && createOptionsMenu(menu);
	} 	

	public boolean createOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.menu_refresh).setIcon(R.drawable.menu_refresh);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case Menu.FIRST:
			// The field is reassigned before the adapter is updated, so positions used by
			// onListItemClick and getIds keep matching the displayed rows.
			list = dbAccess.queryRandom();
			ListAdapter adapter = (ListAdapter)getListAdapter();
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
