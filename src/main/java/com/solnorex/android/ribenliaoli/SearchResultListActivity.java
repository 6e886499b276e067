/*
 * Runs a name search with the query string from the launching intent and lists the matching Caipu
 * rows, or shows a no-result toast when DBAccess returns null. Tapping a row opens ContentActivity
 * with that row's id and all listed ids. A MENU_ID_GOHOME result from it, like the home button,
 * finishes this screen.
 */
package com.solnorex.android.ribenliaoli;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SearchResultListActivity extends ListActivity {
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
		txtTitle.setText(R.string.search_result);
		btnGoHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();				
			}

		});
		dbAccess = new DBAccess();
		String query = getIntent().getStringExtra(Config.QUERY_KEY);
		// The query is wrapped in percent signs, so "tofu" is passed as "%tofu%".
		list = dbAccess.queryByName("%"+query+"%");
		// On null no adapter is set, so no rows are shown that could reach onListItemClick with a
		// null list.
		if (list != null) {
			setListAdapter(new ListAdapter(this, list));
		} else {
			Toast.makeText(this, R.string.no_result, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, ContentActivity.class);
		intent.putExtra(Config.KEY_ID, list.get(position)._id);
		intent.putExtra(Config.KEY_IDS, getIds());
		startActivityForResult(intent, 0);
	}

	/**
	 * Returns every _id in list order for the ContentActivity intent.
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
		// The go-home result code also closes this screen.
		case ContentActivity.MENU_ID_GOHOME:
			finish();
			break;

		default:
			break;
		}
	}
}
