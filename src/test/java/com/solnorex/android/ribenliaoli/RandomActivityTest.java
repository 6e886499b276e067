/*
 * Checks that the random screen shows ten different recipes, opens the tapped one, and that its
 * first menu item replaces them with another ten.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class RandomActivityTest extends AppTest {

	@Test
	public void showsTenDistinctRecipesAndRefreshes() {
		RandomActivity random = open(main, R.id.btnSelectRandom, RandomActivity.class);
		List<String> first = names(random);
		assertEquals(10, new HashSet<String>(first).size());
		assertEquals(first.get(4), name(tap(random, 4)));
		shadowOf(random).clickMenuItem(Menu.FIRST);
		List<String> second = names(random);
		assertEquals(10, new HashSet<String>(second).size());
		// The check relies on two random draws of ten not coming out in the same order.
		assertNotEquals(first, second);
	}
}
