/*
 * Checks that viewed recipes are kept as history, listed newest first and capped at twenty, and
 * that an empty history shows a toast.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HistoryActivityTest extends AppTest {

	@Test
	public void listsTheTwentyNewestViewedFirst() throws InterruptedException {
		ContentActivity content = tap(open(main, R.id.btnSelectAll, AllResultListActivity.class), 0);
		// The first recipe plus 21 next steps makes 22 viewed, so a 20-row list leaves out the two
		// oldest.
		for (int i = 0; i < 21; i++) {
			Thread.sleep(2);
			shadowOf(content).clickMenuItem(NEXT);
		}
		HistoryActivity history = open(main, R.id.btnSelectHistory, HistoryActivity.class);
		List<String> names = names(history);
		assertEquals(20, names.size());
		assertEquals(name(content), names.get(0));
		assertEquals("玉子烧寿司", names.get(17));
		content = tap(history, 17);
		shadowOf(content).clickMenuItem(NEXT);
		assertEquals("鳗鱼寿司", name(content));
	}

	@Test
	public void withNoneViewedShowsTheNoHistoryToast() {
		HistoryActivity history = open(main, R.id.btnSelectHistory, HistoryActivity.class);
		assertEquals(history.getString(R.string.no_history), ShadowToast.getTextOfLatestToast());
	}
}
