/*
 * Stand-in for com.edroid.common's file helper (an outside library): copyTo copies src to dst.
 */
package com.edroid.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {
	public static boolean copyTo(File dst, File src) {
		try {
			Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
