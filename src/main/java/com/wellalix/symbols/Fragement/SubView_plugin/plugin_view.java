/*
 * Binds an add-on card inside an existing view. init finds its views and fills the name, file
 * count, size and image from either the pro or the free resources, chosen by the IsProVersion
 * flag. It then labels the download button uninstall or install, depending on whether the matching
 * plugin package is installed. Tapping the button opens the store details page for the matching
 * package whatever the label says. init also stores the PackageManager in a static field, so
 * isPackageExists works only after some plugin_view has been built.
 */
package com.wellalix.symbols.Fragement.SubView_plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellalix.symbols.R;
import com.calvelia.Functions.CalveLiaProperties;

public class plugin_view {

	private TextView ic_addon_name;
	private TextView ic_addon_files;
	private TextView textview_filesize;
	public View rootView; /* this is master view */
	private final Context context;
	private TextView ic_download_addons;
	private ImageView ic_ImageView_name;
	String plugin_string;
	/**
	 * Shared by all instances and by the static isPackageExists; null until the first init runs.
	 */
	static PackageManager pm;
	/**
	 * Prefix of the market details URI; the plugin package name is appended to form the store
	 * link.
	 */
	private static final String u = "market://details?id=";

	public plugin_view(Context m_context, View view) {

		rootView = view;
		context = m_context;

		init();

	}

	private void init() {
		ic_addon_name = (TextView) rootView.findViewById(R.id.ic_addon_name);
		ic_addon_files = (TextView) rootView.findViewById(R.id.ic_addon_files);
		textview_filesize = (TextView) rootView
				.findViewById(R.id.textview_filesize);

		ic_download_addons = (TextView) rootView
				.findViewById(R.id.ic_download_addons);
		ic_ImageView_name = (ImageView) rootView
				.findViewById(R.id.ic_ImageView_name);

		// Must be set before the isPackageExists call below reads it.
		pm = context.getPackageManager();

		if (CalveLiaProperties.IsProVersion) {
			plugin_string = "com.wellalix.pluginpro";
		} else {
			plugin_string = "com.wellalix.pluginfree";
		}

		// Label prefixes, each joined with a space to the edition's value, e.g. the files label
		// followed by the pro file count.
		String file = context.getString(R.string.ic_label_files);
		String Size = context.getString(R.string.ic_label_Size);

		if (CalveLiaProperties.IsProVersion) {

			ic_ImageView_name
					.setImageResource(R.drawable.ic_emoticons_pro_plugin_100);
			ic_addon_files.setText(file + " "
					+ context.getString(R.string.ic_pro_files));
			ic_addon_name.setText(context.getString(R.string.ic_pro_addons));
			textview_filesize.setText(Size + " "
					+ context.getString(R.string.ic_pro_Size));

		} else {

			ic_addon_name.setText(context.getString(R.string.ic_free_addons));
			ic_addon_files.setText(file + " "
					+ context.getString(R.string.ic_free_files));
			textview_filesize.setText(Size + " "
					+ context.getString(R.string.ic_free_Size));
			ic_ImageView_name
					.setImageResource(R.drawable.ic_emoticons_free_plugin_100);
		}

		// The click handler re-reads IsProVersion rather than using plugin_string, but both pick
		// the same package name.
		ic_download_addons.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CalveLiaProperties.IsProVersion) {

					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(u + "com.wellalix.pluginpro")));

				} else {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(u + "com.wellalix.pluginfree")));
				}

			}
		});

		if (isPackageExists(plugin_string)) {
			ic_download_addons.setText(context.getResources().getString(
					R.string.label_uninstall));
		} else {
			ic_download_addons.setText(context.getResources().getString(
					R.string.label_instal));
		}
	}

	public static boolean isPackageExists(String targetPackage) {
		boolean status = false;

		// getPackageInfo throws NameNotFoundException when no package with that name is installed,
		// which maps to false; a found package maps to true.
		try {

			// on below line we are checking package info.

			pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);

			status = true;

		} catch (PackageManager.NameNotFoundException e) {

			status = false;
		}
		return status;
	}

}
