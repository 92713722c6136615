package com.wellalix.symbols.Intro;

/**
 * A fragment that ends a step (the intro, the help walkthrough) tells its host through this.
 */
public interface Commun {
	public void update_title(String title);
}
