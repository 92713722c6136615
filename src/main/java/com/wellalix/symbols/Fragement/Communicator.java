package com.wellalix.symbols.Fragement;

/**
 * Calls from the tab fragments to the screen that hosts them.
 */
public interface Communicator {
	void close_Activity();

	void ChangeFragment(int Fragment);

	/** Inserts the picked text into the host's edit line. */
	void Emoji_text(String Emoji);
}
