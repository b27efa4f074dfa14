/*
 * Checks the rules the jobs rest on directly: CopyFile's saved copy record, unZipBySDCard's
 * progress and entry-path check, ElfUtil's reading of so urls, and GameUtil.isBetweenDate. It uses
 * the same static natives record as the job tests and empties it first.
 */
package com.welririx.fantasyTown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.hellojni.ElfUtil;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the jobs rest on: the copy record, the unzip, the so urls and the push dates. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clearNatives() {
		Start.natives.clear();
	}

	@Test
	public void copyIsNeededUntilThisVersionFinishedIt() {
		// With no record in the app's preferences, a copy is needed.
		assertTrue(CopyFile.isNeedToCopy(1, app));
		SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
		// The JSON under SaveJsonName1 skips the copy only when IsCopyFinish is true and
		// VersionName equals the version asked, here 1; an older version or an unfinished copy
		// both need a copy.
		sp.edit().putString("SaveJsonName1", "{\"IsCopyFinish\":true,\"VersionName\":1}").commit();
		assertFalse(CopyFile.isNeedToCopy(1, app));
		sp.edit().putString("SaveJsonName1", "{\"IsCopyFinish\":true,\"VersionName\":0}").commit();
		assertTrue(CopyFile.isNeedToCopy(1, app));
		sp.edit().putString("SaveJsonName1", "{\"IsCopyFinish\":false,\"VersionName\":1}").commit();
		assertTrue(CopyFile.isNeedToCopy(1, app));
	}

	@Test
	public void unzipReportsRisingProgressAndRefusesAnEntryLeavingTheFolder() throws Exception {
		MainActivity activity = Start.launch();
		File zip = TestHelper.zip(new File(app.getCacheDir(), "p.zip"), "a.txt", String.join("", Collections.nCopies(600, "a")),
				"b.txt", String.join("", Collections.nCopies(400, "b")));
		// DATA_SIZE becomes 1000, the 600 plus 400 bytes of the entries, so percents come out
		// whole: after a.txt, 600 of 1000 is 60. The static field is restored in finally so later
		// tests see its real value.
		long dataSize = CopyFile.DATA_SIZE;
		CopyFile.DATA_SIZE = 1000;
		try {
			new CopyFile(activity, activity).unZipBySDCard(zip.getPath());
			// Waits for the unzip end and for two calls reporting 100.
			Start.idleUntil(() -> Start.natives.contains("nativeUnZipDataFinish()")
					&& Collections.frequency(Start.natives, "nativeCopyFinish(100)") == 2);
		} finally {
			CopyFile.DATA_SIZE = dataSize;
		}
		List<Integer> progress = new ArrayList<Integer>();
		// Every nativeCopyFinish percent, its digits pulled from the text, must come in rising
		// order, start at 1 and include 60.
		for (String line : Start.natives) {
			if (line.startsWith("nativeCopyFinish(")) {
				progress.add(Integer.valueOf(line.replaceAll("\\D", "")));
			}
		}
		List<Integer> sorted = new ArrayList<Integer>(progress);
		Collections.sort(sorted);
		assertEquals(sorted, progress);
		assertEquals(1, (int) progress.get(0));
		assertTrue(progress.contains(60));

		Start.natives.clear();
		// An entry named ../evil.txt would land beside the storage folder. The unzip must refuse
		// it, show the failed dialog, write nothing there and never report the unzip finished.
		File evil = TestHelper.zip(new File(app.getCacheDir(), "evil.zip"), "ok.txt", "ok", "../evil.txt", "evil");
		new CopyFile(activity, activity).unZipBySDCard(evil.getPath());
		Start.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("资源解压失败，请重新启动游戏", TestHelper.dialogMessage());
		assertFalse(new File(Start.storage().getParentFile(), "evil.txt").exists());
		assertFalse(Start.natives.contains("nativeUnZipDataFinish()"));
	}

	@Test
	public void soUrlGivesItsCrcOnlyInTheFormCrcUnderscoreName() {
		// 1a2b3c4d_libgame.so gives crc 1a2b3c4d, while a plain name or v_1a2b_libgame.so gives
		// null though both are still so urls. A bare name with no url path is not a so url.
		assertTrue(ElfUtil.isSoByUrl("http://cdn.example/so/1a2b3c4d_libgame.so"));
		assertEquals("1a2b3c4d", ElfUtil.getCrc32FromUrl());
		assertTrue(ElfUtil.isSoByUrl("http://cdn.example/so/libgame.so"));
		assertNull(ElfUtil.getCrc32FromUrl());
		assertTrue(ElfUtil.isSoByUrl("http://cdn.example/so/v_1a2b_libgame.so"));
		assertNull(ElfUtil.getCrc32FromUrl());
		assertFalse(ElfUtil.isSoByUrl("libgame.so"));
	}

	@Test
	public void pushDatesHoldTodayAtBothEnds() {
		String today = LocalDate.now().toString();
		String yesterday = LocalDate.now().minusDays(1).toString();
		String tomorrow = LocalDate.now().plusDays(1).toString();
		GameUtil util = GameUtil.getInstance();
		// Both ends are included: today to today is inside, tomorrow or yesterday alone is
		// outside, and an unreadable begin gives false.
		assertTrue(util.isBetweenDate(today, today));
		assertFalse(util.isBetweenDate(tomorrow, tomorrow));
		assertFalse(util.isBetweenDate(yesterday, yesterday));
		assertFalse(util.isBetweenDate("someday", tomorrow));
	}
}
