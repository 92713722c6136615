package com.wellalix.symbols.Entity;

/**
 * One row of the left menu. The icon is a drawable id written in decimal, or the name of a GIF in
 * assets when isGif is set.
 */
public class NavDrawerItem {

	private String title;
	private String icon;
	private boolean isCounterVisible;
	private boolean isGif;
	private String count;

	public NavDrawerItem(String title, String icon, boolean isCounterVisible,
			boolean isGif, String count) {
		this.title = title;
		this.icon = icon;
		this.isCounterVisible = isCounterVisible;
		this.isGif = isGif;
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public boolean getCounterVisibility() {
		return isCounterVisible;
	}

	public boolean isGif() {
		return isGif;
	}

	public String getCount() {
		return count;
	}
}
