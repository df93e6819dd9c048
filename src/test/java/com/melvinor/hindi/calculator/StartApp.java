/*
 * Drives the calculator through a full lifecycle, types a sum through its buttons, then renders
 * the whole window to a PNG file. Native graphics mode makes the drawing produce real pixels.
 */
package com.melvinor.hindi.calculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app: Robolectric, the host, launches CalculatorActivity, "12 + 3 =" is pressed and
 * a picture of the screen goes to target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// Registers a 100 ms duration with no preparation delay for the beep resource, so the
		// shadow MediaPlayer can load it when buttons play sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.melvinor.hindi.calculator/" + R.raw.beep_28),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		// setup() runs the lifecycle through resume and visibility, so the views exist and are
		// laid out before clicks.
		CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class)
				.setup().get();
		// Clicks run in array order, giving the sum 12 + 3.
		for (int id : new int[] { R.id.bt_1, R.id.bt_2, R.id.bt_add, R.id.bt_3, R.id.bt_equal })
			activity.findViewById(id).performClick();
		View screen = activity.getWindow().getDecorView();
		// The decor view must already have a nonzero size, since createBitmap rejects zero width
		// or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
