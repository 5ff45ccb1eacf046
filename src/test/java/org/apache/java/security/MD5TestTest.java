/*
 * Checks MD5Test.main through its console output. run swaps System.out for a buffer, calls main,
 * restores the console in finally even if main throws, and returns the trimmed text.
 */
package org.apache.java.security;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MD5TestTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String run(String... args) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			MD5Test.main(args);
		} finally {
			System.setOut(console);
		}
		return out.toString().trim();
	}

	@Test
	public void printsTheMd5OfAFile() throws Exception {
		File file = folder.newFile("abc.txt");
		Files.write(file.toPath(), "abc".getBytes("UTF-8"));
		// The expected output is the 32-digit lowercase hex digest and nothing else.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", run(file.getPath()));
		// Longer than one read buffer, so the digest spans several appends.
		Files.write(file.toPath(), new byte[20000]);
		// Files.write replaces the earlier content with 20000 zero bytes.
		assertEquals("b2fe457348de243a579a1591d3815170", run(file.getPath()));
	}

	@Test
	public void reportsAMissingFileADirectoryAndNoArgument() throws Exception {
		assertEquals("The file is not Exist.", run(new File(folder.getRoot(), "none").getPath()));
		// A directory exists but cannot be read as a file, so it gives the error message rather
		// than the missing-file one.
		assertEquals("The file have error.", run(folder.getRoot().getPath()));
		assertEquals("Usage: MD5Test filename", run());
	}
}
