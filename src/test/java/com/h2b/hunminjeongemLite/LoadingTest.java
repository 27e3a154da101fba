/*
 * Robolectric tests of the Loading splash screen. It must be the app's launcher activity. It must
 * start MainActivity and finish only once a full second has passed. If the user leaves within that
 * second, nothing starts while they are away, and the full second starts over after they return.
 */
package com.h2b.hunminjeongemLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@Test
	public void launcherShowsSplashThenStartsChapterListAfterOneSecond() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming Loading, so the test
		// also proves Loading is the launcher entry.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);

		long created = SystemClock.uptimeMillis();
		Activity splash = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		assertEquals(Loading.class, splash.getClass());

		// The wait is counted from the clock reading taken before setup, so time setup spent
		// counts toward the second. If setup moved the clock 0 ms, this idles 999 ms, one short of
		// the second, and nothing may have started yet.
		shadowOf(splash.getMainLooper()).idleFor(
				Duration.ofMillis(created + 999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// The final millisecond is what must trigger the start and the finish.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingTheSplashWithinOneSecondStartsNothingUntilItComesBack() {
		ActivityController<Loading> controller = Robolectric.buildActivity(Loading.class).setup();
		Loading splash = controller.get();
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Leaves at 500 ms. Idling a further 5000 ms then shows the pending start was cancelled,
		// not just delayed past one second.
		controller.pause().stop();
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		controller.restart().start().resume();
		// After the return the second is counted afresh from resume: at 999 ms nothing has
		// started, and at 1000 ms MainActivity has.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
