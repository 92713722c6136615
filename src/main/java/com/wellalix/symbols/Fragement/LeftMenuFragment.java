/*
 * Builds the left navigation drawer as a ListView of NavDrawerItem rows and reports taps to the
 * host Activity. onAttach stores the host as the callback. onCreateView inflates the layout, and
 * findView builds the rows through get_menu_icon, attaches the adapter and checks one row. Each
 * tap checks its row, passes the position and that row's title to selectItem, and stores the
 * position in selected, so a view rebuilt on the same fragment checks that row again.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Adapter.NavDrawerListAdapter;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Entity.NavDrawerItem;
import com.wellalix.symbols.R;
import com.calvelia.Functions.CalveLiaProperties;

import java.util.LinkedList;

public class LeftMenuFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView mDrawerList;
    private NavDrawerListAdapter mAdapter;
    private String[] mNavMenuTitles;
    /**
     * Position of the last tapped row; it stays -1 until the first tap, and while it is -1
     * findView checks row 0.
     */
    private int selected = -1;
    private String _Notifi_Status;
    private Subdata subData;
    /**
     * Rows in display order; the list index equals the ListView position, which onItemClick relies
     * on to look up the title.
     */
    private LinkedList<NavDrawerItem> mNavDrawerItems;

    private SLMenuListOnItemClickListener mCallback;

    // The container Activity must implement this interface so the frag can deliver messages
    public interface SLMenuListOnItemClickListener {
        /** Called when a menu list item is selected */
        public void selectItem(int position, String Text);
    }

    /**
     * Fails at attach time with a ClassCastException if the host does not implement
     * SLMenuListOnItemClickListener, so after a successful attach mCallback holds the host.
     */
    @Override
    public void onAttach(Activity activity) {
        try {
            mCallback = (SLMenuListOnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnResolveTelsCompletedListener");
        }
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_menu, null);
        findView(rootView);
        return rootView;
    }

    private void findView(View rootView) {
        // subData has to exist before get_menu_icon runs, because building the status row calls
        // get_Notifi_Status, which reads it.
        subData = new Subdata(getActivity());

        mDrawerList = (ListView) rootView.findViewById(R.id.left_menu);

        // get the nav drawer titles and icons
        mNavMenuTitles = getResources().getStringArray(R.array.nav_drawer_items_free);

        mNavDrawerItems = new LinkedList<NavDrawerItem>();

        // get_menu_icon builds a fresh list and also assigns it to mNavDrawerItems, so the list
        // created just above is replaced.
        mNavDrawerItems = get_menu_icon();

        mAdapter = new NavDrawerListAdapter((MainActivity) getActivity(),
                mNavDrawerItems);
        mDrawerList.setAdapter(mAdapter);
        mDrawerList.setOnItemClickListener(this);


        // A position from an earlier tap is checked and scrolled to; otherwise the first row is.
        if(selected != -1){
            mDrawerList.setItemChecked(selected, true);
            mDrawerList.setSelection(selected);
        }else{
            mDrawerList.setItemChecked(0, true);
            mDrawerList.setSelection(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        // update selected item
        mDrawerList.setItemChecked(position, true);
        mDrawerList.setSelection(position);
        // Send the event to the host activity
        if (mCallback != null) {
            // Rows are not in title order past row 5, so the title is taken from the row itself.
            mCallback.selectItem(position, mNavDrawerItems.get(position).getTitle());
        }
        selected = position;
    }

    /**
     * Reads the notification setting from subData and returns the textOn or textOff string in
     * upper case; findView must have created subData first.
     */
    public String get_Notifi_Status() {
        String _Notifi_Status = "";
        if (subData.get_notification() == true) {
            _Notifi_Status = getActivity().getResources().getString(R.string.textOn).toUpperCase();
        } else {
            _Notifi_Status = getActivity().getResources().getString(R.string.textOff).toUpperCase();
        }
        return _Notifi_Status;
    }

    /**
     * Reloads the titles and adds rows in a fixed order that does not follow the title array:
     * positions 0 to 5 use titles 0 to 5, position 6 uses title 14, then come titles 6, 7, 8, 13,
     * 9, 10, optionally 11, and 12. Each icon is passed as the decimal string of a drawable id
     * made by conv.
     */
    public LinkedList<NavDrawerItem> get_menu_icon() {
        mNavDrawerItems = new LinkedList<NavDrawerItem>();
        mNavMenuTitles = getResources().getStringArray(R.array.nav_drawer_items_free);

        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[0], conv(R.drawable.ic_emoji), true, false, "9980+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[1], conv(R.drawable.ic_small_emoji), true, false, "5710+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[2], conv(R.drawable.ic_hello), true, false, "1230+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[3], conv(R.drawable.ic_infinite), true, false, "1690+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[4], conv(R.drawable.ic_menu_image), true, false, "670+"));
        // This row gives a GIF asset file name instead of a drawable id string, and it is the only
        // row whose fourth argument is true.
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[5], "ic_menu_animation.gif", true, true, "680+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[14], conv(R.drawable.ic_wallpaper), true, false, "175"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[6], conv(R.drawable.ic_menu_addon), false, false, "50+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[7], conv(R.drawable.ic_help), false, false, "50+"));
        // The last argument here is the upper-cased on/off text from get_Notifi_Status rather than
        // a fixed string.
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[8], conv(R.drawable.ic_shortcut), true, false, get_Notifi_Status()));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[13], conv(R.drawable.ic_share), false, false, "50+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[9], conv(R.drawable.ic_star), false, false, "50+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[10], conv(R.drawable.ic_mail), false, false, "50+"));

        // With the pro flag set, the title 11 row is left out, giving 13 rows instead of 14, so
        // the exit row moves from position 13 to 12.
        if (!CalveLiaProperties.IsProVersion)
            mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[11], conv(R.drawable.ic_diamond), false, false, "50+"));
        mNavDrawerItems.add(new NavDrawerItem(mNavMenuTitles[12], conv(R.drawable.ic_exit), false, false, "50+"));
        return mNavDrawerItems;
    }

    public String conv(int IDS) {
        return String.valueOf(IDS);
    }

    // Check the package exists or not


    static PackageManager pm;

    /**
     * Asks the PackageManager held in pm for the package's info and returns false only when that
     * lookup throws NameNotFoundException.
     */
    public static boolean isPackageExists(String targetPackage) {
        boolean found = true;
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

}
