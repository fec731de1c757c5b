package com.cynelin.platform.ws.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Static helpers shared by the services: path cleaning, criterion checks and file reading.
 */
public class WebServicesHelper {

	/**
	 * Returns the path without its leading slash: "/a/b" gives "a/b".
	 */
	public static String cleanName(String path) {
		if (path.startsWith("/")) {
			return path.substring(1);
		}
		return path;
	}

	/**
	 * Whether a company criterion was given: neither null nor blank.
	 */
	public static boolean companyCriteria(String companyCrit) {
		return companyCrit != null && !companyCrit.isBlank();
	}

	/**
	 * @throws IOException 
	 * 
	 */
	public static byte[] getBytesFromFile(File f) throws IOException {
		return Files.readAllBytes(f.toPath());
	}
}
