/*
 * Checks that the full recipe list pages fifteen rows at a time over six pages, and that the
 * previous and next buttons stop at the first and last page.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.List;

import org.junit.Test;

public class AllResultListActivityTest extends AppTest {

	@Test
	public void pagesFifteenAtATimeAndKeepsTheEnds() {
		AllResultListActivity all = open(main, R.id.btnSelectAll, AllResultListActivity.class);
		TextView page = (TextView) all.findViewById(R.id.txtPage);
		assertEquals("第1/6页", page.getText().toString());
		assertEquals(15, names(all).size());
		all.findViewById(R.id.btnPrevious).performClick();
		// Previous on page 1 changes nothing: the label and the first row stay the same.
		assertEquals("第1/6页", page.getText().toString());
		assertEquals("三文鱼寿司", names(all).get(0));
		all.findViewById(R.id.btnNext).performClick();
		assertEquals("第2/6页", page.getText().toString());
		assertEquals("天妇罗虾", names(all).get(0));
		// Five more clicks from page 2 reach page 6, and the last page is full, so the list holds
		// 6 × 15 = 90 recipes.
		for (int i = 0; i < 5; i++) {
			all.findViewById(R.id.btnNext).performClick();
		}
		List<String> last = names(all);
		assertEquals("第6/6页", page.getText().toString());
		assertEquals(15, last.size());
		assertEquals("蕨饼", last.get(14));
		all.findViewById(R.id.btnPrevious).performClick();
		assertEquals("第5/6页", page.getText().toString());
	}
}
