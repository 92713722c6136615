/*
 * Builds and shows a quick-action popup for an item on either the recent list or the favourites
 * list. The recent layout has six rows: copy, append, copy and close, favourite, share and delete.
 * The favourites layout drops the favourite row and has five. get_label and the ICONS arrays must
 * list the rows in the same order, since the click handler reads the row index differently for
 * each layout. Delete removes the text from history or from favourites through MyDatabase.
 * IsRecent is unboxed, so it must not be null.
 */
package com.wellalix.symbols.Adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.wellalix.symbols.Components.CustomAdapter;
import com.wellalix.symbols.Components.QuickActionView;
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.R;

import java.util.LinkedList;
import java.util.List;

public class QuickActionView_Master_delete {

	/**
	 * The field is static and reassigned in every constructor, so it always holds the icons of the
	 * popup built last.
	 */
	private static int[] ICONS = { R.drawable.ic_clipboard_menu1,
		R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window , R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_truch};

	private MyDatabase db;
	public QuickActionView_Master_delete(View view, final String text, final Context context, final AdapterInterface adapterInterface, final Boolean IsRecent) {


		// Each icon array parallels the matching label list in get_label, position by position.
		if(IsRecent){
			ICONS = new int[] { R.drawable.ic_clipboard_menu1,
				R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window , R.drawable.ic_faviorite, R.drawable.ic_share_menu, R.drawable.ic_truch};
		}else{
			ICONS = new int[] { R.drawable.ic_clipboard_menu1,
				R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window , R.drawable.ic_share_menu, R.drawable.ic_truch};
		}

		db = new MyDatabase(context);
		// A single share intent is created up front and filled only when the share row is chosen,
		// which is index 3 or 4 depending on the layout.
		final Intent share = new Intent();
		QuickActionView qa = QuickActionView.Builder(view);
		qa.setAdapter(new CustomAdapter(context, get_label(IsRecent,context), ICONS));
		qa.setNumColumns(1);
		qa.setOnClickListener(new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				switch (which) {
					case 0:
						if (text.length() > 0) {
							copy_text(context, text);
						}
						break;
					case 1:
						// Appending joins text longer than five characters directly and puts
						// shorter text on a new line. For example, clipboard "ab" with text "xy"
						// becomes "ab\nxy", while text "abcdef" gives "ababcdef". An empty
						// clipboard counts as "".
						String clipText = "";
						if (text.length() > 0) {
							try {
								if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
									ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
									clipText = clipboard.hasText() ? clipboard.getText().toString() : "";
									if(text.length()>5){
										clipText = clipText +text;
									}else{
										clipText = clipText +"\n"+text;
									}
									clipboard.setText(clipText);
								} else {
									android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
									clipText = clipboard.hasText() ? clipboard.getText().toString() : "";
									if(text.length()>5){
										clipText = clipText +text;
									}else{
										clipText = clipText +"\n"+text;
									}
									android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols",clipText);
									clipboard.setPrimaryClip(clip);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							Toast.makeText(context, clipText+ " \n" + context.getResources().getString(R.string.clip_copy), Toast.LENGTH_SHORT).show();
						}
						break;
					case 2:
						if (text.length() > 0) {
							copy_text(context, text);
							adapterInterface.Close_Activity();
						}
						break;
					// Index 3 is the favourite row in the recent layout and the share row in the
					// favourites layout.
					case 3:
						if(IsRecent){
							db.set_favourite_emoticons(text, 0);
						}else{
							share.setAction(Intent.ACTION_SEND);
							share.setType("text/plain");
							share.putExtra(Intent.EXTRA_TEXT,text);
							context.startActivity(Intent.createChooser(share, "Share via"));
						}
						break;
					// Index 4 is share in the recent layout and delete in the favourites layout,
					// where it removes the text from favourites.
					case 4:
						if(IsRecent){
							share.setAction(Intent.ACTION_SEND);
							share.setType("text/plain");
							share.putExtra(Intent.EXTRA_TEXT,text);
							context.startActivity(Intent.createChooser(share, "Share via"));
						}else{
							db.remove_favourite(text);
						}
						break;
					// Index 5 exists only in the six-row recent layout, where it deletes the text
					// from history.
					case 5:
						if(IsRecent){
							db.remove_History(text);
						}else{
							db.remove_favourite(text);
						}
						break;
					default:
						break;
				}
			}
		});
		qa.show();
	}
	/**
	 * Builds the row labels from string resources, in the same order as the ICONS array chosen for
	 * that layout.
	 */
	private String[] get_label(Boolean IsRecent, Context context) {

		List<String> list = new LinkedList<>();
		if(IsRecent){
			list.add(context.getResources().getString(R.string.clipboard));
			list.add(context.getResources().getString(R.string.clipboard_pluse));
			list.add(context.getResources().getString(R.string.clipboard_hide));
			list.add(context.getResources().getString(R.string.opti_favo));
			list.add(context.getResources().getString(R.string.opti_share));
			list.add(context.getResources().getString(R.string.opti_delete));
		}else{
			list.add(context.getResources().getString(R.string.clipboard));
			list.add(context.getResources().getString(R.string.clipboard_pluse));
			list.add(context.getResources().getString(R.string.clipboard_hide));
			list.add(context.getResources().getString(R.string.opti_share));
			list.add(context.getResources().getString(R.string.opti_delete));
		}

		return list.toArray(new String[list.size()]);
	}
	/**
	 * Overwrites the clipboard with text and shows a confirmation toast, even if writing to the
	 * clipboard threw.
	 */
	private void copy_text(Context context, String text) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("Symbols",text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Toast.makeText(context, text + " \n" + context.getResources().getString(R.string.clip_copy), Toast.LENGTH_SHORT).show();
	}
}
