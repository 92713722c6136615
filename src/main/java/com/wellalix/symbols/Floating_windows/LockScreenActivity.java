/*
 * A floating emoji window: a ViewPager of history, favorite, emoji and symbol pages sits above an
 * edit box, and the Communicator callback Emoji_text inserts emoji at the box's cursor. The box's
 * text can be copied or shared, and each copy or share is logged in MyDatabase with a timestamp.
 * Persisted Subdata settings pick the page set (eleven text pages or two image pages) and whether
 * the keyboard row shows. Subdata also holds the last text, which is restored on open and saved on
 * close. The ads decision picks the layout, which can host the nested AdFragment banner.
 */
package com.wellalix.symbols.Floating_windows;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.wellalix.symbols.Activity.AnalyticsSampleApp;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.BigEmojiFragment;
import com.wellalix.symbols.Fragement.BigEmojiFragment_1;
import com.wellalix.symbols.Fragement.BigEmojiFragment_2;
import com.wellalix.symbols.Fragement.BigEmojiFragment_3;
import com.wellalix.symbols.Fragement.BigEmojiFragment_4;
import com.wellalix.symbols.Fragement.Communicator;
import com.wellalix.symbols.Fragement.DummySectionFragment;
import com.wellalix.symbols.Fragement.FavoriteFragment;
import com.wellalix.symbols.Fragement.History.Keyboard_History_Fragment;
import com.wellalix.symbols.Fragement.ImageFragment;
import com.wellalix.symbols.Fragement.SmallEmojiFragment;
import com.wellalix.symbols.Fragement.SmallEmojiFragment_1;
import com.wellalix.symbols.Fragement.SmallEmojiFragment_2;
import com.wellalix.symbols.Fragement.Symbol_Fragment;
import com.wellalix.symbols.Fragement.animationFragment;
import com.wellalix.symbols.General.Constants;
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.calvelia.Functions.CalveLiaProperties;
import com.calvelia.Functions.intro;

import java.util.Locale;

public class LockScreenActivity extends FragmentActivity implements
		Communicator {
	/**
	 * The {@link android.support.v4.view.PagerAdapter} that will provide
	 * fragments for each of the sections. We use a {@link FragmentPagerAdapter}
	 * derivative, which will keep every loaded fragment in memory. If this
	 * becomes too memory intensive, it may be best to switch to a
	 * {@link android.support.v4.app.FragmentStatePagerAdapter}.
	 */
	SectionsPagerAdapter mSectionsPagerAdapter;

	TableRow TableRow_Keybaord_Row;
	/**
	 * The {@link ViewPager} that will host the section contents.
	 */
	ViewPager mViewPager;
	ImageView imageView_close;
	ImageView imageViewKeyboard;
	Subdata subData;
	private EditText editText_emoji;
	private LinearLayout LinearLayout_emoji_clipboard;
	private LinearLayout LinearLayout_emoji_share;
	/**
	 * Text last written by save_to_history, so an unchanged box is not written twice; it starts
	 * empty, so the first save of any non-empty text is always written.
	 */
	private String History = "";
	/**
	 * Opened in onCreate and closed in onDestroy; copy_emoji and share_text write entries to it in
	 * between.
	 */
	private MyDatabase db;
	private intro intro_content;

	@Override
	protected void onDestroy() {
		// History is saved before the database closes and before the superclass tears down; if the
		// close button already saved the same text, the History check makes this call do nothing.
		save_to_history();
		db.close();
		super.onDestroy();
	}

	private void save_to_history() {
		String text = editText_emoji.getText().toString();

		// Example: saving "ab" sets History to "ab" and stores it, and a second save of "ab" does
		// nothing. Clearing the box sets History to "" but stores nothing, since empty text is
		// never written.
		if (!History.equals(text)) {
			History = text;
			if (text.length() > 0)
			subData.set_clipboard_history(text);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intro_content = new intro(this, getSupportFragmentManager());
// The pro build always uses the layout without ads; other builds let intro_content choose between
// the ads layout and the plain one.
if (CalveLiaProperties.IsProVersion )
{
	setContentView(R.layout.floating_main_activity);
}
else
			if (intro_content.IS_show_ads()) {
			setContentView(R.layout.floating_main_activity_ads);
		} else {
			setContentView(R.layout.floating_main_activity);
		}

		// subData must exist before BlindView and Check_Keybaord, because the pager adapter and the
		// keyboard row both read it.
		subData = new Subdata(this);
		BugSenseHandler.initAndStartSession(LockScreenActivity.this,
				"YOUR_BUGSENSE_API_KEY");

		BlindView();
		Check_Keybaord();
		imageViewKeyboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Keybaord_toggle();
			}
		});
		imageView_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save_to_history();
				finish();
			}
		});
		LinearLayout_emoji_clipboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				copy_emoji();

			}
		});
		// A long press copies and then closes the window, but only when there was text to copy.
		// Returning true keeps the click from also firing.
		LinearLayout_emoji_clipboard
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						copy_emoji();
						String text = editText_emoji.getText().toString();
						if (text.length() > 0) {
							finish();
						}
						return true;
					}

				});

		// Sets the IsFloating_Layer flag in Subdata to true on every open.
		subData.set_IsFloating_Layer(true);

		LinearLayout_emoji_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share_text();
			}
		});
		db = new MyDatabase(this);
		// Restores the last saved text. History is still empty at this point, so closing with this
		// text unchanged stores it again through set_clipboard_history.
		editText_emoji.setText(subData.get_clipboard_history());

		Tracker t = ((AnalyticsSampleApp) this.getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);
		String language = " -  " + getString(R.string.app_lan);
		// Pro builds add "Pro" to the screen name; only other builds turn on advertising-ID
		// collection.
		if (CalveLiaProperties.IsProVersion)
		
			t.setScreenName(getString(R.string.label_floating_emoticons)
					+ "Pro" + language);
		 else {
			t.setScreenName(getString(R.string.label_floating_emoticons)
					+ language);
			t.enableAdvertisingIdCollection(true);
		}
		t.send(new HitBuilders.AppViewBuilder().build());
		// share_app runs whenever the count is a multiple of 22, for example at 0, 22 or 44.
		if ((intro_content.get_count() % 22) == 0) {
			subData.share_app();
		}

	}

	/**
	 * Binds every view field and attaches the pager adapter; onCreate needs these fields before it
	 * adds listeners. Exceptions are printed and swallowed, which leaves any field not yet
	 * assigned as null.
	 */
	public void BlindView() {
		try {

			// Set up the ViewPager with the sections adapter.
			mViewPager = (ViewPager) findViewById(R.id.pager);
			imageView_close = (ImageView) findViewById(R.id.imageView_close);
			imageViewKeyboard = (ImageView) findViewById(R.id.imageView_keyboard);
			TableRow_Keybaord_Row = (TableRow) findViewById(R.id.TableRow_Keybaord_Row);
			LinearLayout_emoji_share = (LinearLayout) findViewById(R.id.LinearLayout_emoji_share);
			LinearLayout_emoji_clipboard = (LinearLayout) findViewById(R.id.LinearLayout_emoji_clipboard);
			editText_emoji = (EditText) findViewById(R.id.editText_emoji);
			// Create the adapter that will return a fragment for each of the
			// sections of the activity.
			try {
				mSectionsPagerAdapter = new SectionsPagerAdapter(
						getSupportFragmentManager());
			} catch (Exception e) {
				e.printStackTrace();
			}
			mViewPager.setAdapter(mSectionsPagerAdapter);
			mSectionsPagerAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Opens the system share chooser for the box's text and logs that text in the database with
	 * the current time in milliseconds as a string; empty text only shows a toast.
	 */
	private void share_text() {

		String text = editText_emoji.getText().toString();
		if (text.length() > 0) {
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(share, "Share via"));
			long time = System.currentTimeMillis();
			db.set_Keyboard_history(text, String.valueOf(time));
		} else {
			Toast.makeText(this, getString(R.string.lab_emoji_not_Found), 5000)
					.show();

		}

	}

	/**
	 * A fragment hosting a banner ad that is shown once it has loaded.
	 */
	public static class AdFragment extends Fragment {
		/**
		 * Assigned in onActivityCreated, which is why the lifecycle methods below check it for
		 * null first.
		 */
		private AdView mAdView;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// getView() returns the layout inflated in onCreateView, which runs before
			// onActivityCreated.
			mAdView = (AdView) getView().findViewById(R.id.adView);

			AdListener listener = new AdListener() {
				@Override
				public void onAdLoaded() {
					mAdView.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}
			};
			mAdView.setAdListener(listener);
			// The banner stays GONE until onAdLoaded makes it visible, so a load that never
			// succeeds takes up no space.
			mAdView.setVisibility(View.GONE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_ad, container, false);
		}

		/** Called when leaving the activity */
		@Override
		public void onPause() {
			if (mAdView != null) {
				mAdView.pause();
			}
			super.onPause();
		}

		/** Called when returning to the activity */
		@Override
		public void onResume() {
			super.onResume();

			if (mAdView != null) {
				mAdView.resume();
			}
		}

		/** Called before the activity is destroyed */
		@Override
		public void onDestroy() {
			if (mAdView != null) {
				mAdView.destroy();
			}
			super.onDestroy();
		}
	}

	/**
	 * Communicator callback that finishes the window without saving first; onDestroy still calls
	 * save_to_history.
	 */
	@Override
	public void close_Activity() {
		finish();
	}

	/**
	 * Copies non-empty text with the clipboard API of the running platform: the older text-only
	 * manager before Honeycomb, or a labelled ClipData from Honeycomb on. Index and null-pointer
	 * exceptions from the copy are only logged, and the toast and database entry below happen
	 * either way.
	 */
	public void copy_emoji() {
		String text = editText_emoji.getText().toString();
		if (text.length() > 0) {
			try {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setText(text);
				} else {
					android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					String label = "Symbols";
					ClipData clip = ClipData.newPlainText(label, text);
					clipboard.setPrimaryClip(clip);
				}
			} catch (IndexOutOfBoundsException e) {
				Log.e("326 Error Emoticons", "codeSize: " + e);
			} catch (NullPointerException e) {
				Log.e("326 Error Emoticons", "codeSize: " + e);
			}

			// The toast shows the copied text, styled by Constants.Font_Text_Style, above the copy
			// message.
			Toast.makeText(
					this,
					Constants.Font_Text_Style(text, this) + " \n"
							+ getResources().getString(R.string.clip_copy),
					Toast.LENGTH_SHORT).show();
			long time = System.currentTimeMillis();
			db.set_Keyboard_history(text, String.valueOf(time));
		}
	}

	@Override
	public void ChangeFragment(int Fragment) {

	}

	/**
	 * Inserts the given emoji at the selection start of the edit box; any selected text is kept,
	 * not replaced.
	 */
	@Override
	public void Emoji_text(String Emoji) {
		int position = editText_emoji.getSelectionStart();
		editText_emoji.getText().insert(position, Emoji);

	}

	/**
	 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
	 * one of the sections/tabs/pages.
	 */
	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			Fragment fragment;
			// The image toggle is read on every call, so getItem, getCount and get_title all
			// follow the current Subdata setting.
			if (!subData.get_Toggle_Image()) {
				fragment = get_content_Fragement(position);
			} else {
				fragment = get_Image_content_Fragement(position);
			}

			return fragment;
		}

		@Override
		public int getCount() {
			int size;
			if (!subData.get_Toggle_Image()) {
				// The eleven text pages use positions 0 to 10 in get_content_Fragement and
				// get_title; image mode has two pages.
				size = 11;
			} else {
				size = 2;
			}
			return size;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return get_title(position);
		}
	}

	/**
	 * Returns the tab title for a position in the current mode, upper-cased with the default
	 * locale; a position with no matching case returns null.
	 */
	public String get_title(int position) {
		Locale l = Locale.getDefault();
		if (!subData.get_Toggle_Image()) {
			switch (position) {
			case 0:
				return getString(R.string.ic_recent).toUpperCase(l);

			case 1:
				return getString(R.string.title_fav).toUpperCase(l);
			case 2:
				return getString(R.string.title_section1).toUpperCase(l);

			case 3:
				return getString(R.string.title_section2).toUpperCase(l);

			case 4:
				return getString(R.string.title_section3).toUpperCase(l);

			case 5:
				return getString(R.string.title_section4).toUpperCase(l);

			case 6:
				return getString(R.string.title_section5).toUpperCase(l);

			case 7:
				return getString(R.string.title_section6).toUpperCase(l);

			case 8:
				return getString(R.string.title_section7).toUpperCase(l);

			case 9:
				return getString(R.string.title_section8).toUpperCase(l);

			case 10:
				return getString(R.string.title_section9).toUpperCase(l);

			case 11:
				return getString(R.string.title_section3).toUpperCase(l);

			}
		} else {
			switch (position) {
			case 0:
				return getString(R.string.title_section10).toUpperCase(l);
			case 1:
				return getString(R.string.title_section11).toUpperCase(l);
			}

		}
		return null;
	}

	/**
	 * Builds a new fragment for a text-mode position and passes its index within its group as an
	 * argument: "Level 1" for the three small-emoji pages, "Level 2" for the five big-emoji pages.
	 * For example, position 7 gives BigEmojiFragment_2 with "Level 2" = 2. Any unmatched position
	 * gets a DummySectionFragment that carries the position.
	 */
	public Fragment get_content_Fragement(int fragment_id) {
		Fragment fra = null;
		Bundle args = new Bundle();
		Log.e("MianActivity Fargementid :", fragment_id + "");
		switch (fragment_id) {
		case 0:
			fra = new Keyboard_History_Fragment();
			break;
		case 1:
			fra = new FavoriteFragment();
			break;
		case 2:
			fra = new SmallEmojiFragment();
			args.putInt("Level 1", 0);
			fra.setArguments(args);
			break;
		case 3:
			fra = new SmallEmojiFragment_1();
			args.putInt("Level 1", 1);
			fra.setArguments(args);
			break;
		case 4:
			fra = new SmallEmojiFragment_2();
			args.putInt("Level 1", 2);
			fra.setArguments(args);
			break;
		case 5:
			fra = new BigEmojiFragment();
			args.putInt("Level 2", 0);
			fra.setArguments(args);
			break;
		case 6:
			fra = new BigEmojiFragment_1();
			args.putInt("Level 2", 1);
			fra.setArguments(args);
			break;
		case 7:
			fra = new BigEmojiFragment_2();
			args.putInt("Level 2", 2);
			fra.setArguments(args);
			break;
		case 8:
			fra = new BigEmojiFragment_3();
			args.putInt("Level 2", 3);
			fra.setArguments(args);
			break;
		case 9:
			fra = new BigEmojiFragment_4();
			args.putInt("Level 2", 4);
			fra.setArguments(args);
			break;
		case 10:
			fra = new Symbol_Fragment();
			args.putInt("section_number", 0);
			fra.setArguments(args);
			break;
		case 11:
			fra = new ImageFragment();
			args.putInt("section_number", 0);
			fra.setArguments(args);
			break;

		default:
			fra = new DummySectionFragment();
			args.putInt("section_number", fragment_id);
			fra.setArguments(args);
			break;

		}

		return fra;
	}

	/**
	 * Image-mode counterpart: position 0 gives ImageFragment, 1 gives animationFragment, and any
	 * other position gives a DummySectionFragment that carries the position.
	 */
	public Fragment get_Image_content_Fragement(int fragment_id) {
		Fragment fra = null;

		if (fragment_id == 0) {
			fra = new ImageFragment();
			Bundle args = new Bundle();
			args.putInt("section_number", 0);
			fra.setArguments(args);

		} else if (fragment_id == 1) {
			fra = new animationFragment();
			Bundle args = new Bundle();
			args.putInt("section_number", 0);
			fra.setArguments(args);

		} else {

			fra = new DummySectionFragment();
			Bundle args = new Bundle();
			args.putInt("section_number", fragment_id);
			fra.setArguments(args);

		}

		return fra;

	}

	/**
	 * Flips the stored keyboard flag, then sets the row's visibility and the button icon to match,
	 * so the new state also applies on the next open.
	 */
	private void Keybaord_toggle() {
		if (!subData.get_Keyboard()) {
			subData.set_Keyboard(true);
			TableRow_Keybaord_Row.setVisibility(android.view.View.VISIBLE);
			imageViewKeyboard.setImageResource(R.drawable.ic_keyboard);
		} else {
			subData.set_Keyboard(false);
			TableRow_Keybaord_Row.setVisibility(android.view.View.GONE);
			imageViewKeyboard
					.setImageResource(R.drawable.ic_keyboard_inactive);
		}

	}

	/**
	 * Applies the stored keyboard flag to the row at startup; unlike Keybaord_toggle, it does not
	 * change the button icon.
	 */
	private void Check_Keybaord() {

		if (subData.get_Keyboard()) {
			subData.set_Keyboard(true);
			TableRow_Keybaord_Row.setVisibility(android.view.View.VISIBLE);

		} else {
			subData.set_Keyboard(false);
			TableRow_Keybaord_Row.setVisibility(android.view.View.GONE);

		}

	}

}
