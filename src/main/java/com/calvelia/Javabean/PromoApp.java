/*
 * Holds the eight text fields of one promoted app. All of them are final and set once in the
 * constructor, so an instance never changes after it is built, and each getter just returns its
 * field.
 */
package com.calvelia.Javabean;

/**
 * One promoted app of the catalog, as Promo_more_app reads it and Promo_adapter shows it.
 */
public class PromoApp {
	private final String pack;
	private final String icon;
	private final String icon_big;
	private final String name;
	private final String desc;
	private final String down;
	private final String banner;
	private final String banner_big;

	/**
	 * All arguments are positional Strings, so callers must pass them in exactly this order;
	 * swapped values still compile.
	 */
	public PromoApp(String pack, String icon, String icon_big, String name, String desc,
			String down, String banner, String banner_big) {
		this.pack = pack;
		this.icon = icon;
		this.icon_big = icon_big;
		this.name = name;
		this.desc = desc;
		this.down = down;
		this.banner = banner;
		this.banner_big = banner_big;
	}

	public String getPack() {
		return pack;
	}

	public String getIcon() {
		return icon;
	}

	public String getIcon_big() {
		return icon_big;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getDown() {
		return down;
	}

	public String getBanner() {
		return banner;
	}

	public String getBanner_big() {
		return banner_big;
	}
}
