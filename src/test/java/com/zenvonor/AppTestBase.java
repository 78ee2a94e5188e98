package com.zenvonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvonor.standin.TvdbStandIn;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the TV database stand-in for each test and drives the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	TvdbStandIn standIn;

	@Before
	public void startStandIn() throws Exception {
		standIn = TvdbStandIn.start();
	}

	@After
	public void stopStandIn() {
		standIn.stop();
	}

	/** Runs the main looper until done holds, while tasks and downloads finish on their threads. */
	static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > deadline) {
				fail("timed out");
			}
			Thread.sleep(20);
		}
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The intent that from started last, checked to open screen. */
	static Intent started(Activity from, Class<? extends Activity> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen that from started last. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		return open(screen, started(from, screen));
	}

	static TvdbApi navigation(String seriesId) {
		TvdbApi navigation = new TvdbApi("http://thetvdb.com");
		navigation.setSeriesId(seriesId);
		navigation.setZapId("The Walking Dead");
		return navigation;
	}
}
