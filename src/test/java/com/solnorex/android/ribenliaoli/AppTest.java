package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app from its launcher on a mounted SD card with a fresh database, and drives its
 * screens as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** ContentActivity's menu item ids */
	protected static final int PREVIOUS = 1, NEXT = 2, ADD = 3, REMOVE = 4;
	protected MainActivity main;

	@Before
	public void startApp() {
		// Without a mounted card MainActivity shows its dialog and returns before wiring any
		// button.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Deleting the file makes installDatabase unzip a fresh copy, so favourites and history
		// from one test do not leak into the next.
		new File(Config.DATABASE_PATH).delete();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks the view and opens the screen that the click started. */
	protected <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
		from.findViewById(viewId).performClick();
		return started(from, type);
	}

	/** Taps a list row and opens the recipe it started. */
	protected ContentActivity tap(ListActivity list, int position) {
		ListView view = list.getListView();
		// Passes the adapter's item id, as the framework does, which for these lists is the
		// recipe's _id.
		view.performItemClick(null, position, view.getAdapter().getItemId(position));
		return started(list, ContentActivity.class);
	}

	protected <T extends Activity> T started(Activity from, Class<T> type) {
		// Taking the intent consumes it, so repeated calls see later starts; the assert checks the
		// click started the expected screen.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The screen is built from the started intent so its extras reach it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The names that the list's rows show. */
	protected static List<String> names(ListActivity list) {
		ListView view = list.getListView();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			// A null convertView inflates a fresh row, giving the text each row would show without
			// laying out the list.
			TextView row = (TextView) view.getAdapter().getView(i, null, view).findViewById(R.id.text1);
			names.add(row.getText().toString());
		}
		return names;
	}

	/** The options menu as the framework builds and prepares it before showing it. */
	protected static Menu menu(Activity activity) {
		// Prepare runs after create so item visibility matches what a user would see when opening
		// the menu.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	protected static String name(ContentActivity content) {
		return ((TextView) content.findViewById(R.id.name)).getText().toString();
	}
}
