/*
 * Checks under Robolectric that the resource table built by aapt is the one R's ids point into.
 * The first test resolves a string, a string array and a layout by id. The second reads
 * strings.xml as plain text to list every string name. It then resolves each name at run time, so
 * a name missing from the built table also fails it.
 */
package com.branelia.kingdoms.BD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric loads the table aapt built: resources resolve by R's ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	@Test
	public void stringsAndLayoutsResolveThroughR() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("Kingdoms", context.getString(R.string.app_name));
		assertEquals(2, context.getResources().getStringArray(R.array.sex).length);
		View main = LayoutInflater.from(context).inflate(R.layout.main, null);
		// The id must lead to the view of the right type inside the inflated layout, not just to
		// some view.
		assertTrue(main.findViewById(R.id.guideWindow) instanceof AbsoluteLayout);
	}

	/** Each text of strings.xml but the app's name reads in the game's language, none as its name. */
	@Test
	public void theStringsReadInChinese() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Only names made of word characters are matched; one written with other characters is not
		// checked.
		Matcher entry = Pattern.compile("<string name=\"(\\w+)\"").matcher(new String(
				Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8));
		while (entry.find()) {
			// getIdentifier returns 0 for a name the table lacks, and getString(0) then throws.
			String text = context.getString(context.getResources().getIdentifier(entry.group(1), "string",
					context.getPackageName()));
			// app_name is still resolved but not checked for Han, since it reads "Kingdoms"; for
			// every other name, one Han character is enough.
			if (!entry.group(1).equals("app_name"))
				assertTrue(entry.group(1) + ": " + text, Pattern.compile("\\p{IsHan}").matcher(text).find());
		}
	}
}
