/*
 * Checks that ActionItemText1 turns the string resource ids given to its constructor into the
 * title and summary texts it returns, as read from the app's resources.
 */
package com.wellalix.symbols.Components;

import static org.junit.Assert.assertEquals;

import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionItemText1Test {

	@Test
	public void resourceIdsAreReadAsTexts() {
		ActionItemText1 item = new ActionItemText1(RuntimeEnvironment.getApplication(),
				R.string.clipboard, R.drawable.ic_clipboard_menu1, R.string.clip_copy);
		assertEquals("Copy", item.getTitle());
		assertEquals("copied to the clipboard", item.getTitle_summary());
	}
}
