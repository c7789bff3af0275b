/*
 * Compares the R.java that aapt generated under target/aapt-gen with the project's compiled R
 * class. For each nested resource type it reads each int constant and checks, by reflection, that
 * R gives the same field the same id.
 */
package com.branelia.kingdoms.BD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** aapt's table and the project's R must name each resource with the same id. */
public class RTableTest {
	@Test
	public void aaptIdsMatchProjectR() throws Exception {
		Path gen = Paths.get("target/aapt-gen/com/branelia/kingdoms/BD/R.java");
		String src = new String(Files.readAllBytes(gen), StandardCharsets.UTF_8);
		// Each nested class's body runs lazily up to the first line that is a closing brace
		// indented by four spaces.
		Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(src);
		int checked = 0;
		while (type.find()) {
			if (type.group(1).equals("styleable")) continue;
			// Nested classes are loaded as R$type; a type or field aapt has but R lacks makes
			// forName or getField throw, so the test fails.
			Class<?> own = Class.forName(R.class.getName() + "$" + type.group(1));
			Matcher f = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
			while (f.find()) {
				int expected = own.getField(f.group(1)).getInt(null);
				// Integer.decode reads the 0x prefix, e.g. "0x7f010000" becomes 2130771968.
				assertEquals(type.group(1) + "." + f.group(1), expected, Integer.decode(f.group(2)).intValue());
				checked++;
			}
		}
		// Keeps the test from passing when the patterns match nothing at all.
		assertTrue(checked > 0);
	}
}
