/*
 * Creating an instance builds a one-column quick-action popup anchored on a view and shows it
 * straight away; no other call is needed. The five rows take their labels from the sym_options
 * array and their icons from ICONS, in the same order. The click handler maps the row index to an
 * action: copy, append to the clipboard, copy and close the host, add to favourites, or share.
 * copy_text serves both copy actions, and the MyDatabase field serves the favourite action.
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

public class QuickActionView_Master {

	/**
	 * Icons are matched to sym_options entries by position, so both must keep the same order and
	 * length.
	 */
	private static final int[] ICONS = { R.drawable.ic_clipboard_menu1,
		R.drawable.ic_clipboard_pluse, R.drawable.ic_hide_window , R.drawable.ic_faviorite, R.drawable.ic_share_menu};

	private MyDatabase db;
	public QuickActionView_Master(View view, final String text, final Context context, final AdapterInterface adapterInterface) {
		db = new MyDatabase(context);
		QuickActionView qa = QuickActionView.Builder(view);
		qa.setAdapter(new CustomAdapter(context, context.getResources()
				.getStringArray(R.array.sym_options), ICONS));
		qa.setNumColumns(1);
		qa.setOnClickListener(new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before any action runs, including the share chooser and
				// the close of the host activity.
				dialog.dismiss();
				switch (which) {
				case 0:
					// Empty text skips both the copy and the toast.
					if (text.length() > 0) {
						copy_text(context, text);
					}
					break;
				case 1:
					String clipText = "";
					if (text.length() > 0) {
						try {
							// Before Honeycomb, the clipboard is the older
							// android.text.ClipboardManager, which only sets plain text. Later
							// versions store a ClipData labelled "Symbols".
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
								ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								clipText = clipboard.hasText() ? clipboard.getText().toString() : "";
								// Text over five characters is joined directly; shorter text goes
								// on a new line after the clipboard content. An empty clipboard
								// counts as empty text.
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
							// A clipboard failure is only printed, and the toast below still
							// appears, showing the text that was meant to be written.
							e.printStackTrace();
						}
						Toast.makeText(context, clipText+ " \n" + context.getResources().getString(R.string.clip_copy), Toast.LENGTH_SHORT).show();
					}
					break;
				case 2:
					if (text.length() > 0) {
						copy_text(context, text);
						// The host is told to close only after a successful path through
						// copy_text, and never for empty text.
						adapterInterface.Close_Activity();
					}
					break;
				case 3:
					// Unlike the copy actions, adding a favourite has no empty-text check.
					db.set_favourite_emoticons(text, 0);
					break;
				case 4:
					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);

					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT,text);
					// The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
					context.startActivity(Intent.createChooser(share, "Share via"));
					break;
				default:
					break;
				}
			}
		});
		qa.show();
	}
	/**
	 * Replaces the whole clipboard with text, using the API for the running version, then shows a
	 * toast with the text and the clip_copy string.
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
