/*
 * Drives the recipe screen opened from a list. Its previous and next menu items move to
 * neighbouring recipes and are hidden at either end, and its home button closes both the recipe
 * and the list that opened it. Visibility is read from a menu built through AppTest.menu.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

public class ContentActivityTest extends AppTest {
	@Test
	public void opensTheTappedRecipeAndWalksNeighbouringIds() {
		AllResultListActivity all = open(main, R.id.btnSelectAll, AllResultListActivity.class);
		ContentActivity content = tap(all, 0);
		assertEquals("三文鱼寿司", name(content));
		String text = ((TextView) content.findViewById(R.id.content)).getText().toString();
		assertTrue(text.startsWith("材料：寿司饭"));
		Menu menu = menu(content);
		assertFalse(menu.findItem(PREVIOUS).isVisible());
		assertTrue(menu.findItem(NEXT).isVisible());
		shadowOf(content).clickMenuItem(NEXT);
		assertEquals("金枪鱼寿司", name(content));
		// Moving does not rebuild this menu, so onPrepareOptionsMenu is called again to refresh
		// which items show.
		content.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(PREVIOUS).isVisible());
		shadowOf(content).clickMenuItem(PREVIOUS);
		assertEquals("三文鱼寿司", name(content));

		// Paging the list to page 6 and tapping row 14 opens the last of the recipes, where next
		// is hidden.
		for (int i = 0; i < 5; i++) {
			all.findViewById(R.id.btnNext).performClick();
		}
		content = tap(all, 14);
		assertEquals("蕨饼", name(content));
		menu = menu(content);
		assertTrue(menu.findItem(PREVIOUS).isVisible());
		assertFalse(menu.findItem(NEXT).isVisible());
	}

	@Test
	public void walksThePassedIdsInTheirOrder() {
		((EditText) main.findViewById(R.id.editSearch)).setText("拉面");
		// Row 2 is the third of four search results, so one next step reaches the last result and
		// three previous steps reach the first, following the passed ids rather than database
		// neighbours.
		ContentActivity content = tap(open(main, R.id.btnSearch, SearchResultListActivity.class), 2);
		assertEquals("豚骨拉面", name(content));
		shadowOf(content).clickMenuItem(NEXT);
		assertEquals("酱油拉面", name(content));
		assertFalse(menu(content).findItem(NEXT).isVisible());
		shadowOf(content).clickMenuItem(PREVIOUS);
		shadowOf(content).clickMenuItem(PREVIOUS);
		shadowOf(content).clickMenuItem(PREVIOUS);
		assertEquals("日式拉面", name(content));
		assertFalse(menu(content).findItem(PREVIOUS).isVisible());
	}

	@Test
	public void goHomeClosesTheRecipeAndItsList() {
		AllResultListActivity all = open(main, R.id.btnSelectAll, AllResultListActivity.class);
		ContentActivity content = tap(all, 3);
		content.findViewById(R.id.btnGoHome).performClick();
		assertTrue(content.isFinishing());
		// The test hands the recipe's result code to the list's onActivityResult itself; the list
		// then finishes while the home screen stays.
		shadowOf(all).callOnActivityResult(0, shadowOf(content).getResultCode(), null);
		assertTrue(all.isFinishing());
		assertFalse(main.isFinishing());
	}
}
