/*
 * Captures standard output into the natives list, prepares a Robolectric device and launches the
 * app, so that the run test can wait on what the natives print. launch grants permissions, mounts
 * external storage and builds the launcher's activity. idleUntil then keeps pumping the main
 * looper until the wanted line has been printed. Finally run lists every file that ended up under
 * storage().
 */
package com.welririx.fantasyTown;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start: Android's and the engine's part and no more. MainActivity is launched from the
 * launcher intent on a device as Android gives it at install for target 22, then the native game's
 * first call, startSDKInitMSG, runs until the data package is unpacked. The natives' stand-in
 * prints what the app sent back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** What the natives printed, in order. */
	static final List<String> natives = Collections.synchronizedList(new ArrayList<String>());

	static {
		// Wraps the previous System.out with autoflush on, so every line still reaches the
		// console. Only println(String) is overridden: print, printf and println(Object) skip the
		// natives list.
		System.setOut(new PrintStream(System.out, true) {
			@Override
			public void println(String line) {
				natives.add(line);
				super.println(line);
			}
		});
	}

	static MainActivity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's shadow grants these four permissions, so the app's permission checks pass
		// without a prompt.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_WIFI_STATE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Reports 1 << 20 = 1048576 blocks in all on external storage, and 1 << 19 = 524288 of
		// them free and available, so a space check sees half the volume free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		// Resolves the activity the manifest marks as the launcher entry. If the manifest has
		// none, the result is null and the next line fails.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException when the launcher activity is not a MainActivity.
		Class<? extends MainActivity> activity = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(MainActivity.class);
		// setup() drives the activity through create, start, post-create and resume and makes it
		// visible, as a real launch would.
		return Robolectric.buildActivity(activity, launcher).setup().get();
	}

	/**
	 * Checks the condition before each pass, so a condition that is already true returns at once.
	 * Each pass runs what is queued on the main looper, such as posted callbacks, and then sleeps
	 * 10 ms. The test fails with "timed out" once 20000 ms have passed.
	 */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	static File storage() {
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.selnoren.mhxj.czgm");
	}

	@Test
	public void run() throws Exception {
		// The activity is created and resumed first, as on a device, before the game's first call.
		launch();
		FantasyTown.startSDKInitMSG();
		// contains uses equals, so only a println(String) of exactly this text ends the wait; a
		// line with any extra text does not.
		idleUntil(() -> natives.contains("nativeCopyFinish(100)"));
		// Files.walk throws NoSuchFileException if the directory was never made. Each "unpacked:"
		// line is also added to natives.
		Files.walk(storage().toPath()).filter(Files::isRegularFile).forEach(f -> System.out.println("unpacked: " + f));
	}
}
