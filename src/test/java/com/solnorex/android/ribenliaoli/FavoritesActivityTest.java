/*
 * Checks adding and removing a favourite from the recipe screen, including the toast each shows
 * and the swap between the add and remove menu items. It also checks that a failed write leaves
 * the recipe out of favourites. The favourites list is kept in an ActivityController so it can be
 * stopped and restarted around the removal.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class FavoritesActivityTest extends AppTest {
	@Test
	public void addsAndRemovesAFavourite() {
		ContentActivity content = tap(open(main, R.id.btnSelectAll, AllResultListActivity.class), 2);
		shadowOf(content).clickMenuItem(ADD);
		assertEquals(content.getString(R.string.favorites_add_success), ShadowToast.getTextOfLatestToast());
		assertNotNull(menu(content).findItem(REMOVE));

		main.findViewById(R.id.btnSelectFavorite).performClick();
		// Built from the started intent instead of through open, because the controller is needed
		// later for the lifecycle calls.
		ActivityController<FavoritesActivity> favorites = Robolectric.buildActivity(
				FavoritesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		assertEquals(Arrays.asList("加州卷"), names(favorites.get()));
		content = tap(favorites.get(), 0);
		// Stopping the list puts it behind the recipe screen, so the restart below shows the list
		// after the removal.
		favorites.pause().stop();
		shadowOf(content).clickMenuItem(REMOVE);
		assertEquals(content.getString(R.string.favorites_remove_success), ShadowToast.getTextOfLatestToast());
		Menu menu = menu(content);
		assertNotNull(menu.findItem(ADD));
		assertNull(menu.findItem(REMOVE));
		favorites.restart().start().resume();
		// With no favourites left the list view is hidden and the no_favorites toast appears.
		assertEquals(View.GONE, favorites.get().getListView().getVisibility());
		assertEquals(content.getString(R.string.no_favorites), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedWriteKeepsTheRecipeOutOfFavourites() {
		ContentActivity content = tap(open(main, R.id.btnSelectAll, AllResultListActivity.class), 0);
		// Deleting the database file after the recipe is open makes the add fail, so the error
		// toast shows and the menu still offers add.
		new File(Config.DATABASE_PATH).delete();
		shadowOf(content).clickMenuItem(ADD);
		assertEquals(content.getString(R.string.favorites_add_error), ShadowToast.getTextOfLatestToast());
		assertNotNull(menu(content).findItem(ADD));
	}
}
