/*
 * Drives the floating lock-screen window end to end. Helpers open the window, switch its pager
 * tabs, render list rows through their adapters, read the visible section headers and compare them
 * with titles built from database counts, and tap text where it is drawn. The tests cover the tab
 * contents, the item menu with the keyboard row on or off, favourites and recent history, the kept
 * input line, the ad from the fourth opening, the image toggle, and pages built directly from
 * their fragment classes. Loads either run inline through an overridden AsyncTask executor or run
 * on real threads and are awaited with until.
 */
package com.wellalix.symbols.Floating_windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.wellalix.symbols.UserSteps.pick;
import static com.wellalix.symbols.UserSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calvelia.Asyn.CatalogRule;
import com.dorlelix.android.library.widgets.ExtendedListView;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.BigEmojiFragment;
import com.wellalix.symbols.Fragement.BigEmojiFragment_1;
import com.wellalix.symbols.Fragement.BigEmojiFragment_2;
import com.wellalix.symbols.Fragement.BigEmojiFragment_3;
import com.wellalix.symbols.Fragement.BigEmojiFragment_4;
import com.wellalix.symbols.Fragement.SmallEmojiFragment;
import com.wellalix.symbols.Fragement.SmallEmojiFragment_1;
import com.wellalix.symbols.Fragement.SmallEmojiFragment_2;
import com.wellalix.symbols.General.MyDatabase;
import com.wellalix.symbols.R;
import com.wellalix.symbols.text_file_selection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Text is measured as on a phone (native graphics), so a word's right end lies where it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenActivityTest {

	@Rule
	public final CatalogRule catalog = new CatalogRule();

	private Context app;
	private MyDatabase db;
	/**
	 * Kept so that a test can pause, stop and destroy the window, then open a new one over the
	 * same stored settings and database.
	 */
	private ActivityController<LockScreenActivity> controller;
	private LockScreenActivity activity;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// A separate helper on the same database supplies the expected counts and contents for the
		// assertions.
		db = new MyDatabase(app);
	}

	private void open() {
		// Background loads run in place; their results arrive on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Each call replaces both controller and activity, so calling it again after a destroy
		// starts a fresh window.
		controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
		activity = controller.get();
		idle();
	}

	private static void idle() {
		// Runs every queued main-looper task, including results posted by loads that ran inline.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private EditText line() {
		return (EditText) activity.findViewById(R.id.editText_emoji);
	}

	/** Touches the first view showing the word just inside the word's right end, as a finger would. */
	private void tap(String word) {
		View decor = activity.getWindow().getDecorView();
		ArrayList<View> found = new ArrayList<View>();
		decor.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		TextView shown = (TextView) found.get(0);
		assertEquals(word, shown.getText().toString());
		int[] at = new int[2];
		shown.getLocationInWindow(at);
		float x = at[0] + shown.getTotalPaddingLeft() + shown.getLayout().getLineRight(0) - 2, y = at[1] + shown.getHeight() / 2f;
		// The down and up pair goes through the decor view as a real touch would, so the click
		// reaches whichever view is hit at that point.
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	private View tab(int position) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Switching without smooth scroll and then idling lets the pager create the page before
		// its fragment is looked up by the android:switcher:<pager id>:<position> tag.
		pager.setCurrentItem(position, false);
		idle();
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
	}

	/** The visible rows of a tab's list, each with its header (or null) and its shown cells. */
	private static List<View> rows(View tab) {
		ListView list = (ListView) tab.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each position is built fresh with no convert view, so the list covers every adapter
			// position, not only the rows on screen.
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	private static List<String> headers(View tab) {
		List<String> headers = new ArrayList<String>();
		for (View row : rows(tab)) {
			TextView header = (TextView) row.findViewById(R.id.bookRow_header);
			// Rows without a section keep the header view but not visible, so only visible header
			// views count.
			if (header.getVisibility() == View.VISIBLE) {
				headers.add(header.getText().toString());
			}
		}
		return headers;
	}

	private static View firstCell(View tab) {
		// The first row's item holder contains its cells; child 0 is the first item in the tab's
		// list.
		return ((ViewGroup) rows(tab).get(0).findViewById(R.id.bookRow_itemHolder)).getChildAt(0);
	}

	/**
	 * Expected "title (count)" headers, counts read from the database: text art (art) is titled
	 * titles[offset + i], small emoticons (offset -1) titles[id - 1], symbols titles[id].
	 */
	private List<String> titled(String[] titles, int offset, boolean art, int... ids) {
		List<String> headers = new ArrayList<String>();
		for (int i = 0; i < ids.length; i++) {
			int count = art ? db.get_values_art(ids[i]).size()
					: offset < 0 ? db.get_values_small_emoji(ids[i]).size() : db.get_values(ids[i]).size();
			// For example, titled(cat, -1, false, 2, 3) gives cat[1] with id 2's small emoticon
			// count, then cat[2] with id 3's count. titled(art, 2, true, 4, 5) gives art[2] with
			// art id 4's count and art[3] with id 5's count.
			headers.add(titles[art ? offset + i : offset < 0 ? ids[i] - 1 : ids[i]] + " (" + count + ")");
		}
		return headers;
	}

	private String clip() {
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads the first item of the primary clip, so it fails if nothing has been copied yet.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	private String sharedText() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// A chooser carries the send intent in EXTRA_INTENT; when the started intent has none,
		// that intent is taken as the send itself.
		Intent send = chooser.hasExtra(Intent.EXTRA_INTENT)
				? (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT) : chooser;
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** Tab position once its load, on AsyncTask's own threads, has set the list's adapter. */
	private View loaded(int position) {
		View tab = tab(position);
		ListView list = (ListView) tab.findViewById(android.R.id.list);
		// These loads are not forced inline and may finish after the tab's view exists, so the
		// adapter is waited for with until.
		until(() -> list.getAdapter());
		return tab;
	}

	@Test
	public void everyTabListsTheDatabaseUnderTitledHeaders() throws Exception {
		// Here the loads run on AsyncTask's own background threads, as on a phone, and no load's
		// close may close the database under another's query.
		PrintStream err = System.err;
		ByteArrayOutputStream traces = new ByteArrayOutputStream();
		// System.err is swapped for a buffer so that traces printed by failed queries can be
		// searched. finally restores it even if an assertion inside tabsList fails.
		System.setErr(new PrintStream(traces, true));
		try {
			tabsList();
		} finally {
			System.setErr(err);
		}
		// The captured traces serve as the failure message, and each phrase is matched against
		// text printed when work hits a closed database or connection pool.
		assertFalse(traces.toString(), traces.toString().contains("already-closed"));
		assertFalse(traces.toString(), traces.toString().contains("pool has been closed"));
	}

	private void tabsList() throws Exception {
		// Unlike open(), this build leaves AsyncTask's executor alone, so the tab loads run on
		// background threads.
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		Resources res = activity.getResources();
		// There are eleven pages. On a fresh database, tab 0's history flipper shows child 1 and
		// tab 1 lists no sections.
		assertEquals(11, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals(1, ((ViewFlipper) tab(0).findViewById(R.id.ViewFlipper_history)).getDisplayedChild());
		assertTrue(headers(loaded(1)).isEmpty());

		String[] cat = res.getStringArray(R.array.ic_category);
		// Tabs 2 to 4 split the small emoticon ids into 2–13, 14–25 and 26–36, each titled
		// ic_category[id - 1].
		assertEquals(titled(cat, -1, false, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), headers(loaded(2)));
		assertEquals(titled(cat, -1, false, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25), headers(loaded(3)));
		assertEquals(titled(cat, -1, false, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36), headers(loaded(4)));
		assertEquals("(◕‿◕)", ((TextView) firstCell(loaded(2))).getText().toString());

		String[] art = res.getStringArray(R.array.Emoticon_art_cate);
		// Art tabs 5 to 9 take consecutive Emoticon_art_cate titles starting at the given offset;
		// tab 9 lists only id 5, titled art[3].
		assertEquals(titled(art, 0, true, 1, 3), headers(loaded(5)));
		assertEquals(titled(art, 2, true, 4, 5), headers(loaded(6)));
		assertEquals(titled(art, 4, true, 6, 7), headers(loaded(7)));
		assertEquals(titled(art, 6, true, 9, 10), headers(loaded(8)));
		assertEquals(titled(art, 3, true, 5), headers(loaded(9)));
		assertEquals(db.get_values_art(1).get(0),
				((TextView) firstCell(loaded(5)).findViewById(R.id.bookItem_desc)).getText().toString());

		String[] sym = res.getStringArray(R.array.sym_title);
		View symbols = loaded(10);
		// The symbols tab starts with id 14 and then ids 1 to 9, each titled sym[id].
		assertEquals(titled(sym, 0, false, 14, 1, 2, 3, 4, 5, 6, 7, 8, 9), headers(symbols));
		assertEquals("♎", ((TextView) firstCell(symbols)).getText().toString());

		// Scrolling shows the panel beside the scroll bar with the text the tab sets: the ninth
		// design title, the design symbol and the first visible row times the items per row.
		ExtendedListView list = (ExtendedListView) symbols.findViewById(android.R.id.list);
		list.setSelection(2);
		idle();
		// panel is private in ExtendedListView, so it is read by reflection after setSelection(2)
		// and an idle.
		Field panel = ExtendedListView.class.getDeclaredField("panel");
		panel.setAccessible(true);
		assertEquals("  9✿ " + 2 * res.getInteger(R.integer.symbol_list),
				((TextView) panel.get(list)).getText().toString());
	}

	@Test
	public void keyboardRowOnInsertsTheTappedItemAtTheCursor() {
		open();
		line().setText("ab");
		line().setSelection(1);
		// With the keyboard row on, as on fresh settings, a click inserts the symbol at cursor 1
		// and opens no menu.
		firstCell(tab(10)).performClick();
		assertEquals("a♎b", line().getText().toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void keyboardRowOffOpensTheItemMenu() {
		open();
		// Tapping the Keyboard label hides the row and stores the setting as off, so clicks on
		// cells open the item menu instead of inserting.
		tap("Keyboard");
		assertEquals(View.GONE, activity.findViewById(R.id.TableRow_Keybaord_Row).getVisibility());
		assertFalse(new Subdata(app).get_Keyboard());
		View cute = firstCell(tab(2));

		// Append to an empty clipboard copies the item.
		String cat = db.get_values_art(1).get(0);
		View art = firstCell(tab(5));
		art.performClick();
		// In this menu, index 1 appends, 0 copies, 2 copies and closes, 3 adds to favourites and 4
		// shares, as the steps below show.
		pick(1);
		assertEquals(cat, clip());

		cute.performClick();
		pick(0);
		assertEquals("(◕‿◕)", clip());

		// Append: text over five characters goes right after the clipboard's text, shorter text
		// after a new line.
		art.performClick();
		pick(1);
		assertEquals("(◕‿◕)" + cat, clip());
		View symbol = firstCell(tab(10));
		symbol.performClick();
		pick(1);
		assertEquals("(◕‿◕)" + cat + "\n♎", clip());

		cute.performClick();
		pick(3);
		symbol.performClick();
		pick(3);
		// Favourites come back in the order they were added.
		assertEquals("[(◕‿◕), ♎]", db.get_favourite_emoticons().toString());

		cute.performClick();
		pick(4);
		assertEquals("(◕‿◕)", sharedText());
		symbol.performClick();
		pick(4);
		assertEquals("♎", sharedText());

		// Copy and close.
		cute.performClick();
		pick(2);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void favouritesTabDeletesAndEditsItsItems() {
		// Both favourites are stored before opening, so the tab's first load already lists them.
		db.set_favourite_emoticons("☺", 1);
		db.set_favourite_emoticons("♥", 1);
		open();
		View favourites = tab(1);
		assertEquals("[Favourites (2)]", headers(favourites).toString());

		// In favourites index 5 is delete; the list reloads without the item.
		firstCell(favourites).performClick();
		pick(5);
		assertEquals("[♥]", db.get_favourite_emoticons().toString());
		// The same tab view is read again, so the list reloads in place without switching tabs.
		assertEquals("[Favourites (1)]", headers(favourites).toString());

		// Index 4 is edit: it opens the window by the name text_file_selection with the text.
		firstCell(favourites).performClick();
		pick(4);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.wellalix.symbols.text_file_selection", edit.getComponent().getClassName());
		// Building the editor from the captured intent shows the text it carried in its own input
		// line.
		text_file_selection editor = Robolectric.buildActivity(text_file_selection.class, edit).setup().get();
		assertEquals("♥", ((EditText) editor.findViewById(R.id.editText_emoji)).getText().toString());
	}

	@Test
	public void withTheKeyboardRowOffEditOnAMainScreenItemShowsItInTheLine() {
		// No executor override until the main screen's list is in: the loads run on their own threads.
		Subdata subData = new Subdata(app);
		subData.set_IntroIntro_app(true);
		subData.set_Instruction_Isshowended(true);
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		// The keyboard row is stored as off before the main screen is built, and the main screen's
		// item menu then works with that setting.
		tap("Keyboard");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		// Page 1's list shows the values of database id 0, the first of which is the expected
		// first cell.
		View symbols = ((MainActivity.SectionsPagerAdapter) pager.getAdapter()).getItem(1).getView();
		ListView list = (ListView) symbols.findViewById(android.R.id.list);
		until(() -> list.getAdapter());
		String item = db.get_values(0).get(0);
		View cell = firstCell(symbols);
		assertEquals(item, ((TextView) cell).getText().toString());

		cell.performClick();
		pick(5);
		// From here on, loads run inline, so the editor window finishes its setup within the
		// build.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent edit = shadowOf(main).getNextStartedActivity();
		activity = Robolectric.buildActivity(text_file_selection.class, edit).setup().get();
		assertFalse(subData.get_Keyboard());
		assertTrue(line().isShown());
		assertEquals(item, line().getText().toString());
		line().append("!");
		tap("Copy");
		assertEquals(item + "!", clip());
	}

	@Test
	public void copyAndShareStoreTheLineInRecentNewestFirst() throws Exception {
		open();
		line().setText("hi");
		tap("Copy");
		assertEquals("hi", clip());
		// A short sleep makes the two history times differ, so newest-first order is decided by
		// time.
		Thread.sleep(5);
		line().setText("yo");
		tap("Share");
		assertEquals("yo", sharedText());

		// The window is torn down and reopened, so the recent tab is rebuilt from the database and
		// both entries must have been stored.
		controller.pause().stop().destroy();
		open();
		ListView recent = (ListView) tab(0).findViewById(R.id.listView);
		View newest = recent.getAdapter().getView(0, null, recent);
		assertEquals(2, recent.getAdapter().getCount());
		assertEquals("yo", ((TextView) newest.findViewById(R.id.history_content)).getText().toString());
		assertTrue(((TextView) newest.findViewById(R.id.time)).getText().toString().endsWith("ago"));
		View older = recent.getAdapter().getView(1, null, recent);
		assertEquals("hi", ((TextView) older.findViewById(R.id.history_content)).getText().toString());

		// With the keyboard row on, a recent row goes into the line.
		line().setText("");
		older.performClick();
		assertEquals("hi", line().getText().toString());

		// With it off, the recent menu's index 5 deletes the row.
		activity.findViewById(R.id.imageView_keyboard).performClick();
		newest.performClick();
		pick(5);
		assertEquals(1, db.getcount_History());
		assertEquals("hi", db.get_Keyboard_history().get(0).getContent());
	}

	@Test
	public void lineIsKeptForTheNextOpeningAndCloseEndsTheWindow() {
		open();
		line().setText("kept ★");
		tap("Close");
		assertTrue(activity.isFinishing());
		// The window is fully destroyed before reopening, so the text can only come back from
		// storage.
		controller.pause().stop().destroy();

		open();
		assertEquals("kept ★", line().getText().toString());
	}

	@Test
	public void fromTheFourthOpeningTheWindowCarriesTheHiddenAd() {
		for (int i = 0; i < 3; i++) {
			open();
			// On the first three openings the ad view is absent from the layout, not merely
			// hidden.
			assertNull(activity.findViewById(R.id.adView));
			controller.pause().stop().destroy();
		}
		open();
		// On the fourth opening the ad view exists but is GONE, and the pager still has all eleven
		// tabs.
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		assertEquals(11, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
	}

	@Test
	public void sharingAnEmptyLineShowsNotFound() {
		open();
		line().setText("");
		activity.findViewById(R.id.LinearLayout_emoji_share).performClick();
		assertEquals(activity.getString(R.string.lab_emoji_not_Found), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, db.getcount_History());
	}

	@Test
	public void imageToggleShowsTheTwoImageTabsWithTheAddOnCard() {
		// The toggle is stored before opening, so the window builds its two-page image adapter
		// from the start.
		new Subdata(app).set_Toggle_Image(true);
		open();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("ANIMATIONS", pager.getAdapter().getPageTitle(1));
		for (int i = 0; i < 2; i++) {
			View images = tab(i);
			// No add-on is registered in this test, so each image page's flipper shows child 1,
			// with the add-on name and install label.
			assertEquals(1, ((ViewFlipper) images.findViewById(R.id.ViewFlipper)).getDisplayedChild());
			assertEquals(activity.getString(R.string.ic_free_addons),
					((TextView) images.findViewById(R.id.ic_addon_name)).getText().toString());
			assertEquals(activity.getString(R.string.label_instal),
					((TextView) images.findViewById(R.id.ic_download_addons)).getText().toString());
		}
	}

	/** A list page opened in the window with its one argument, as get_content_Fragement gives it. */
	private View page(Fragment fragment, String key, int level) {
		Bundle args = new Bundle();
		args.putInt(key, level);
		fragment.setArguments(args);
		// commitNow adds the fragment synchronously, so its view exists when it is returned. Pages
		// are added over the window's content, separate from the pager's fragments.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment.getView();
	}

	/** The page once its load, on AsyncTask's own threads, has set its list's adapter. */
	private static View listed(View page) {
		ListView list = (ListView) page.findViewById(android.R.id.list);
		until(() -> list.getAdapter());
		return page;
	}

	@Test
	public void twoPagesOfOneListClassEachListTheirOwnSections() {
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		String[] cat = activity.getResources().getStringArray(R.array.ic_category);
		for (Fragment[] two : new Fragment[][] {{new SmallEmojiFragment(), new SmallEmojiFragment()},
				{new SmallEmojiFragment_1(), new SmallEmojiFragment_1()}, {new SmallEmojiFragment_2(), new SmallEmojiFragment_2()}}) {
			// Two instances of each class get different Level 1 values, showing that the sections
			// follow the argument and not shared state: 0 gives ids 2–13 and 2 gives ids 26–36.
			View first = page(two[0], "Level 1", 0), second = page(two[1], "Level 1", 2);
			assertEquals(titled(cat, -1, false, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), headers(listed(first)));
			assertEquals(titled(cat, -1, false, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36), headers(listed(second)));
		}
		String[] art = activity.getResources().getStringArray(R.array.Emoticon_art_cate);
		for (Fragment[] two : new Fragment[][] {{new BigEmojiFragment(), new BigEmojiFragment()},
				{new BigEmojiFragment_1(), new BigEmojiFragment_1()}, {new BigEmojiFragment_2(), new BigEmojiFragment_2()},
				{new BigEmojiFragment_3(), new BigEmojiFragment_3()}, {new BigEmojiFragment_4(), new BigEmojiFragment_4()}}) {
			// For art pages, Level 2 value 0 lists ids 1 and 3 titled from art[0], and value 3
			// lists ids 9 and 10 titled from art[6].
			View first = page(two[0], "Level 2", 0), second = page(two[1], "Level 2", 3);
			assertEquals(titled(art, 0, true, 1, 3), headers(listed(first)));
			assertEquals(titled(art, 6, true, 9, 10), headers(listed(second)));
		}
	}

	private static String text(View cell, int id) {
		return ((TextView) cell.findViewById(id)).getText().toString();
	}

	@Test
	public void textArtPagesTitleTheirOwnItemsAndSelectionTenListsItsFourSets() {
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		String[] sets = activity.getResources().getStringArray(R.array.Emoticon_art_cate1);
		for (Fragment[] two : new Fragment[][] {{new BigEmojiFragment(), new BigEmojiFragment()},
				{new BigEmojiFragment_1(), new BigEmojiFragment_1()}, {new BigEmojiFragment_2(), new BigEmojiFragment_2()},
				{new BigEmojiFragment_3(), new BigEmojiFragment_3()}, {new BigEmojiFragment_4(), new BigEmojiFragment_4()}}) {
			// "Level 2" 1 lists ids 4 and 5; 9 is selection 10, ids 8, 7, 9 and 10.
			View fish = listed(page(two[0], "Level 2", 1)), ten = listed(page(two[1], "Level 2", 9));
			assertEquals(db.get_values_art_title(4).get(0), text(firstCell(fish), R.id.bookItem_title));
			// Selection ten's headers come from Emoticon_art_cate1 in the order 8, 7, 9, 10, so
			// its first cell holds id 8's first art and title.
			assertEquals(titled(sets, 0, true, 8, 7, 9, 10), headers(ten));
			assertEquals(db.get_values_art(8).get(0), text(firstCell(ten), R.id.bookItem_desc));
			assertEquals(db.get_values_art_title(8).get(0), text(firstCell(ten), R.id.bookItem_title));
		}
	}

	@Test
	public void aStoredCategoryOpensItsPageAtThatCategoryAfterASecond() {
		activity = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
		Subdata subData = new Subdata(app);
		// The page "Emoticons 2" jumps to row 6 for 13.
		subData.set_category_onclick("13");
		ListView two = (ListView) listed(page(new SmallEmojiFragment_1(), "Level 1", 1)).findViewById(android.R.id.list);
		// The jump comes after a one-second delay, so the main looper is advanced one second and
		// then drained.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		idle();
		assertEquals(6, two.getFirstVisiblePosition());

		// "Emoticons 3" jumps to row 114 for 25, past this database's last row, so it shows its end.
		subData.set_category_onclick("25");
		ListView three = (ListView) listed(page(new SmallEmojiFragment_2(), "Level 1", 2)).findViewById(android.R.id.list);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		idle();
		assertEquals(three.getAdapter().getCount() - 1, three.getLastVisiblePosition());
		// Once the jump has been handled, the stored category reads back as 0.
		assertEquals(0, subData.get_category_onclick());
	}
}
