/*
 * Asks Robolectric's package manager for the app's launch intent, checks that it opens
 * CRA_ApplicationActivity, and builds that activity from the intent. Only the first panel should
 * be visible, and the first tab should show its selected image.
 */
package ir.gardalia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the phone would: from the launch intent that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsMainScreenWithFirstPanel() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("ir.gardalia");
		// A missing launcher entry would make launch null and fail this line.
		assertEquals(CRA_ApplicationActivity.class.getName(), launch.getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(CRA_ApplicationActivity.class, launch).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout101).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayout102).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearLayout103).getVisibility());
		// button1_2 is the selected form of the first tab, the same image the tab tests expect
		// after tapping it.
		assertEquals(R.drawable.button1_2,
				shadowOf(((android.widget.ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
	}
}
