/*
 * Hosts two drawer menus and a content area that is either the ViewPager or frame_container, never
 * both. selectItem maps a left-menu row to pager sections, a single fragment, another screen or an
 * action, and sets the action bar title only when the content changed. show_pages removes any
 * fragment from frame_container before giving the pager a new adapter; show_fragment empties the
 * pager before replacing the container's fragment. onCreate also counts the launch through intro,
 * which may offer rate-us, then starts the ads task in the free build from the fourth launch on
 * and the update task. It opens ExtraActivity until the instructions are marked as seen.
 */
package com.wellalix.symbols.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

import com.calvelia.Asyn.Check_Update;
import com.calvelia.Asyn.Random_Ads;
import com.calvelia.Fragement.Feed_Back_Fragment;
import com.calvelia.Fragement.Rate_us_Fragment;
import com.calvelia.Functions.CalveLiaProperties;
import com.calvelia.Functions.intro;
import com.wellalix.symbols.Activity.Wallpaper.GridViewActivity;
import com.wellalix.symbols.Base.BaseActivity;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Fragement.Communicator;
import com.wellalix.symbols.Fragement.DummySectionFragment;
import com.wellalix.symbols.Fragement.Help_Fragment;
import com.wellalix.symbols.Fragement.ImageFragment;
import com.wellalix.symbols.Fragement.LeftMenuFragment;
import com.wellalix.symbols.Fragement.RightMenuFragmentPro;
import com.wellalix.symbols.Fragement.animationFragment;
import com.wellalix.symbols.General.Constants;
import com.wellalix.symbols.General.DataCenter;
import com.wellalix.symbols.Intro.Commun;
import com.wellalix.symbols.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the left menu picks what the content shows, the right menu holds the demo GIFs
 * and more apps. The content is a pager of list sections, or one fragment (help) in its place.
 */
public class MainActivity extends BaseActivity implements
		LeftMenuFragment.SLMenuListOnItemClickListener, Communicator, Commun {

	private DrawerLayout mDrawerLayout;
	private ViewPager mViewPager;
	private View frame_container;
	private Subdata subData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		subData = new Subdata(this);
		subData.set_IsFloating_Layer(false);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		frame_container = findViewById(R.id.frame_container);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// The menus are added only on a fresh start; after recreation the FragmentManager restores
		// them itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.menu_frame, new LeftMenuFragment())
					.replace(R.id.menu_frame_two, new RightMenuFragmentPro())
					.commit();
		}
		// Every onCreate shows row 0, titled with the first free-menu string, in both builds.
		selectItem(0, getResources().getStringArray(R.array.nav_drawer_items_free)[0]);

		// Building intro here increments the stored launch count on every onCreate.
		if (new intro(this, getSupportFragmentManager()).IS_show_ads()) {
			new Random_Ads(this).execute();
		}
		new Check_Update(this).execute();

		// ExtraActivity opens on top, and the main screen stays beneath it.
		if (!subData.get_Instruction_Isshowended()) {
			startActivity(new Intent(this, ExtraActivity.class));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
				mDrawerLayout.closeDrawer(GravityCompat.START);
			} else {
				mDrawerLayout.openDrawer(GravityCompat.START);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Rows as LeftMenuFragment.get_menu_icon() builds them; the pro build has no upgrade row
	 * (13), so its later rows are one up.
	 */
	@Override
	public void selectItem(int position, String Text) {
		mDrawerLayout.closeDrawers();
		// The pro build's row 13 is Exit, so 13 becomes 14 and reaches finish(); in the free build
		// row 13 reaches upgrade.
		if (CalveLiaProperties.IsProVersion && position >= 13) {
			position++;
		}
		Bundle args = new Bundle();
		// Cases 0–3 give ranges of list sections, 4–5 a single image or animation page, and 7–9
		// Help_Fragment with different Type arguments (none for 8).
		switch (position) {
			case 0:
				show_sections(0, 1);
				break;
			case 1:
				show_sections(2, 4);
				break;
			case 2:
				show_sections(5, 10);
				break;
			case 3:
				show_sections(11, 11);
				break;
			case 4:
				subData.set_Toggle_Image(true);
				show_pages(section(new ImageFragment(), 0));
				break;
			case 5:
				subData.set_Toggle_Image(true);
				show_pages(section(new animationFragment(), 0));
				break;
			case 6:
				startActivity(new Intent(this, GridViewActivity.class));
				// Rows that leave the content as it is return early, so the title is not changed.
				return;
			case 7:
				args.putString("Type", "Help");
				show_fragment(new Help_Fragment(), args);
				break;
			case 8:
				show_fragment(new Help_Fragment(), null);
				break;
			case 9:
				args.putString("Type", "notifi");
				show_fragment(new Help_Fragment(), args);
				break;
			case 10:
				subData.share_app(this);
				return;
			case 11:
				new Rate_us_Fragment().show(getSupportFragmentManager(), "Rate_us");
				return;
			case 12:
				Feed_Back_Fragment.newInstance().show(getSupportFragmentManager(), "Feed_Back");
				return;
			case 13:
				new DataCenter(this).upgrade();
				return;
			case 14:
				finish();
				return;
		}
		getActionBar().setTitle(Constants.Font_Text_Style(Text, this));
	}

	/**
	 * Each page gets its section number as an argument; a fragment's arguments must be set before
	 * it is added.
	 */
	private Fragment section(Fragment fragment, int section_number) {
		Bundle args = new Bundle();
		args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, section_number);
		fragment.setArguments(args);
		return fragment;
	}

	/** The list sections first..last, with the image toggle off. */
	private void show_sections(int first, int last) {
		subData.set_Toggle_Image(false);
		List<Fragment> pages = new ArrayList<Fragment>();
		for (int i = first; i <= last; i++) {
			pages.add(section(new DummySectionFragment(), i));
		}
		// show_sections(2, 4) makes three pages, for sections 2, 3 and 4; show_sections(11, 11)
		// makes one.
		show_pages(pages.toArray(new Fragment[pages.size()]));
	}

	private void show_pages(Fragment... pages) {
		// The help fragment goes first, so frame_container doesn't stay over the pager.
		remove_fragment();
		mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), pages));
		mViewPager.setVisibility(View.VISIBLE);
	}

	private void show_fragment(Fragment fragment, Bundle args) {
		fragment.setArguments(args);
		// A null adapter makes the pager destroy its current pages before the single fragment
		// takes over.
		mViewPager.setAdapter(null);
		mViewPager.setVisibility(View.GONE);
		frame_container.setVisibility(View.VISIBLE);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
	}

	private void remove_fragment() {
		FragmentManager fm = getSupportFragmentManager();
		// Looked up by container id; no transaction is made when the container is already empty.
		Fragment fragment = fm.findFragmentById(R.id.frame_container);
		if (fragment != null) {
			fm.beginTransaction().remove(fragment).commit();
		}
		frame_container.setVisibility(View.GONE);
	}

	/** The help walkthrough ended on its last page: back to the first content row. */
	@Override
	public void update_title(String title) {
		// The title argument is ignored: the first row and its own title come back.
		selectItem(0, getResources().getStringArray(R.array.nav_drawer_items_free)[0]);
	}

	public void close_Activity() {
		finish();
	}

	public void ChangeFragment(int position) {
	}

	public void Emoji_text(String Emoji) {
	}

	/**
	 * Serves a fixed array of fragments built in advance; getItem returns the same instance for an
	 * index, valid from 0 to length − 1.
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

		private final Fragment[] pages;

		public SectionsPagerAdapter(FragmentManager fm, Fragment[] pages) {
			super(fm);
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {
			return pages[position];
		}

		@Override
		public int getCount() {
			return pages.length;
		}
	}
}
