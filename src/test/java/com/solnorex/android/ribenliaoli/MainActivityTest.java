/*
 * Checks the home screen itself: the database is unpacked and readable, each button starts the
 * right screen, a second launch keeps the installed database with its favourite, and without an SD
 * card a warning dialog closes the activity.
 */
package com.solnorex.android.ribenliaoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class MainActivityTest extends AppTest {

	@Test
	public void installsTheDatabaseAndOpensEachScreen() {
		assertTrue(new File(Config.DATABASE_PATH).length() > 0);
		// Reading a recipe by id shows the unpacked file is a working database, not just a
		// non-empty file.
		assertNotNull(new DBAccess().queryById("90").name);
		open(main, R.id.btnSelectAll, AllResultListActivity.class);
		open(main, R.id.btnSelectFavorite, FavoritesActivity.class);
		open(main, R.id.btnSelectHistory, HistoryActivity.class);
		open(main, R.id.btnSelectRandom, RandomActivity.class);
		((EditText) main.findViewById(R.id.editSearch)).setText("寿司");
		main.findViewById(R.id.btnSearch).performClick();
		// peek leaves the search intent queued, and its extra carries the typed text unchanged.
		assertEquals("寿司", shadowOf(main).peekNextStartedActivity().getStringExtra(Config.QUERY_KEY));
	}

	@Test
	public void keepsAnInstalledDatabaseOnRestart() {
		ContentActivity content = tap(open(main, R.id.btnSelectAll, AllResultListActivity.class), 0);
		shadowOf(content).clickMenuItem(ADD);
		// A second launch finds the file present and skips the install, so the favourite added
		// above is still there.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, new DBAccess().queryFavorites().size());
	}

	@Test
	public void withoutSdCardWarnsAndOkCloses() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.no_sdcard),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog delivers the button click through the main looper, so it is idled before
		// checking that the activity is finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
