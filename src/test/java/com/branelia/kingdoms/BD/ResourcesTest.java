package com.branelia.kingdoms.BD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;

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
		assertTrue(main.findViewById(R.id.guideWindow) instanceof AbsoluteLayout);
	}
}
