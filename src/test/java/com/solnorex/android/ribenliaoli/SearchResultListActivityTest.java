/*
 * Checks that a search lists every recipe whose name contains the typed text, in the order shown,
 * and that a search with no match shows a toast and sets no adapter.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchResultListActivityTest extends AppTest {

	/**
	 * Types the text into the home screen and opens the results screen that the search button
	 * starts.
	 */
	private SearchResultListActivity search(String text) {
		((EditText) main.findViewById(R.id.editSearch)).setText(text);
		return open(main, R.id.btnSearch, SearchResultListActivity.class);
	}

	@Test
	public void listsEveryRecipeWhoseNameHoldsThePart() {
		assertEquals(Arrays.asList("日式拉面", "味噌拉面", "豚骨拉面", "酱油拉面"), names(search("拉面")));
	}

	@Test
	public void noMatchShowsToastAndNoList() {
		SearchResultListActivity activity = search("咖啡");
		assertEquals(activity.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
		assertNull(activity.getListView().getAdapter());
	}
}
