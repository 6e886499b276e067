package com.solnorex.android.ribenliaoli;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start, not a test: Robolectric hosts the app, with the SD card mounted, runs the launcher
 * activity that the manifest names, leaves it on its main screen and prints what that screen
 * shows. Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws ClassNotFoundException {
		// Mounted first, or the launcher stops at the missing-card dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		// The launcher is taken from the manifest, so a change of start screen needs no change
		// here.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
		System.out.println("Started " + type.getSimpleName() + "; database "
				+ Config.DATABASE_PATH + " installed: " + new File(Config.DATABASE_PATH).exists());
		// Printing starts at R.id.main; buttons and edit fields extend TextView and print their
		// text and hint, other leaf views are skipped.
		print(activity.getWindow().getDecorView().findViewById(R.id.main), "");
	}

	private static void print(View view, String indent) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText()
					+ "\"" + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
		} else if (view instanceof ViewGroup) {
			// Each level of nesting adds two spaces of indent.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
