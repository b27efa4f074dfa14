/*
 * Shared test helpers: exits catches a System.exit by installing a temporary SecurityManager,
 * dialogMessage reads the text of the latest alert dialog, and zip writes zip fixtures to disk.
 */
package com.welririx.fantasyTown;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share beside the start. */
class TestHelper {
	/** Runs what ends in System.exit with the exit stopped, and says whether it was reached. */
	static boolean exits(Runnable run) {
		// checkPermission is left empty, so every other permission is allowed and only an exit is
		// refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		try {
			run.run();
			return false;
		} catch (RuntimeException e) {
			// Walks the cause chain, because the exit's SecurityException may arrive wrapped in
			// another RuntimeException. Any SecurityException in the chain counts as an exit.
			for (Throwable t = e; t != null; t = t.getCause()) {
				if (t instanceof SecurityException) {
					return true;
				}
			}
			// Any other runtime failure is rethrown unchanged. The finally block still removes the
			// manager first.
			throw e;
		} finally {
			System.setSecurityManager(null);
		}
	}

	static String dialogMessage() {
		// Reads the message of the AlertDialog shown most recently in this test.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Writes a zip of the given entries, each name followed by its content. */
	static File zip(File file, String... entries) throws Exception {
		file.getParentFile().mkdirs();
		// try-with-resources closes the stream, which writes the zip's central directory; the file
		// is a complete zip only once this block ends.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			// Reads the entries two at a time, name then content. For example, zip(f, "a.txt",
			// "hi") gives one entry a.txt holding 2 bytes. An odd count throws
			// ArrayIndexOutOfBoundsException on the last name.
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes("utf-8"));
			}
		}
		return file;
	}
}
