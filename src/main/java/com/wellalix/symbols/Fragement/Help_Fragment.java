/*
 * Shows a paged help screen held in a ViewFlipper, where Next asks pages() to fill and show the
 * following page and Back steps to the previous one. The fragment arguments can open it straight
 * at the plugin page or the notification page. It also holds an on/off switch for a persistent
 * notification: the choice is stored in Subdata, applied through the Utils singleton and mirrored
 * in the two button backgrounds. A download link opens the market listing of the free or pro
 * plugin according to CalveLiaProperties.IsProVersion. Passing the last page records that the
 * instructions were seen and calls update_title on the host activity, which onAttach stores as a
 * Commun.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellalix.symbols.Base.BaseFragment;
import com.wellalix.symbols.Data.Subdata;
import com.wellalix.symbols.Floating_windows.Utils;
import com.wellalix.symbols.Fragement.SubView_plugin.plugin_view;
import com.wellalix.symbols.Intro.Commun;
import com.wellalix.symbols.R;
import com.calvelia.Functions.CalveLiaProperties;

public class Help_Fragment extends BaseFragment implements Commun,
        Communicator, OnClickListener {

    /**
     * Static, so it is shared by every instance of this fragment and is overwritten by each
     * onCreateView.
     */
    private static Bundle bundle;
    private Commun communicator;
    private Context context;
    private Subdata subData;
    private TextView ic_addon_name ,ic_download_addons,ic_addon_files,Textview_Title,Textview_back,Textview_Next,Textview_Right_on,Textview_Right_off,label_help;
    private ImageView ic_ImageView_name;
    ViewFlipper viewFlipper;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement Commun, and
        // pages(3) relies on this reference.
        communicator = (Commun) activity;

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call the framework would not invoke onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.instruction, container, false);
        subData=new Subdata(getActivity());
        viewFlipper=(ViewFlipper)v.findViewById(R.id.ViewFlipper);
        Textview_Next=(TextView)v.findViewById(R.id.Textview_Next);
        label_help=(TextView)v.findViewById(R.id.label_help);

        ic_addon_name=(TextView)v.findViewById(R.id.ic_addon_name);
        ic_ImageView_name=(ImageView)v.findViewById(R.id.ic_ImageView_name);
        ic_addon_files=(TextView)v.findViewById(R.id.ic_addon_files);
        ic_download_addons=(TextView)v.findViewById(R.id.ic_download_addons);
        Textview_Title=(TextView)v.findViewById(R.id.Textview_Title);
        Textview_back=(TextView)v.findViewById(R.id.Textview_back);
        Textview_Right_on=(TextView)v.findViewById(R.id.Textview_Right_on);
        Textview_Right_off=(TextView)v.findViewById(R.id.Textview_Right_off);

        context= getActivity();
        new plugin_view(context,v);
        // The title stays blank until a page is chosen, while the breadcrumb defaults to the help
        // label followed by the select-category label.
        Textview_Title.setText("");
        String helpLabel = context.getResources().getString(R.string.ic_label_Help);
        String categoryLabel = context.getResources().getString(R.string.ic_label_Select_Category);
        label_help.setText(helpLabel+" > "+categoryLabel);

        bundle = getArguments();
        if (bundle != null) {
            String pageLabel;
            // The default "no" matches neither branch, so a missing Type leaves the flipper on its
            // first child.
            String getvalue=bundle.getString("Type","no");
            if(getvalue.equals("Help"))
            {
                pageLabel = context.getResources().getString(R.string.ic_label_pluginons);
                label_help.setText(pageLabel);
                Textview_Next.setVisibility(View.GONE);
                Textview_back.setVisibility(View.GONE);
                // Child 2 is the plugin page, the same one pages(1) moves to, and hiding both
                // navigation buttons keeps the user on it.
                viewFlipper.setDisplayedChild(2);
            }
            else if(getvalue.equals("notifi"))
            {
                pageLabel = context.getResources().getString(R.string.ic_label_notification_bar);
                label_help.setText(pageLabel);
                Textview_Next.setVisibility(View.GONE);
                // Child 3 is the notification page, the same one pages(2) moves to.
                viewFlipper.setDisplayedChild(3);
            }
        }


        ic_download_addons.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The pro flag decides which package id goes into the market URI.
                if (CalveLiaProperties.IsProVersion) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ "com.wellalix.pluginpro")));
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ "com.wellalix.pluginfree")));
                }

            }
        });

        Textview_Next.setOnClickListener(this);
        Textview_back.setOnClickListener(this);
        // This runs after the argument branch, so Back starts hidden whatever Type was passed.
        Textview_back.setVisibility(View.INVISIBLE);
        new plugin_view(context,v);
        // The singleton is given this fragment's context, and the listeners below capture the same
        // instance.
        final Utils utils = Utils.getInstance();
        utils.setContext(this.context);
        // Each time the view is created, the notification and the button state are brought in line
        // with the stored preference.
        if(subData.get_notification())
        {
            utils.showPersistentNotification(0);
            notifi_ON();

        }
        else
        {
            // Any exception from cancelling is printed and swallowed, so the button state is still
            // updated.
            try {
                utils.cancelPersistentNotification();
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifi_OFF();
        }
        Textview_Right_on.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The preference is saved before the notification is shown, so the stored value
                // and the visible state change together.
                subData.set_notification(true);
                utils.showPersistentNotification(0);
                notifi_ON();

            }
        });
        Textview_Right_off.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                subData.set_notification(false);
                try {
                    utils.cancelPersistentNotification();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifi_OFF();
            }
        });
        return v;
    }




    /**
     * Marks the on button active and the off button inactive, and notifi_OFF below sets the
     * opposite pair.
     */
    private void notifi_ON()
    {
        Textview_Right_on.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_active));
        Textview_Right_off.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_inactive));
    }

    private void notifi_OFF()
    {
        Textview_Right_on.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_inactive));
        Textview_Right_off.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.notification_active));
    }


    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    public void update_title(String title) {

    }

    public void close_Activity() {

    }

    public void ChangeFragment(int position) {

    }

    public void Emoji_text(String str) {
    }




    @Override
    public void onClick(View v) {
        // The position is read before any navigation because Next passes the current index to
        // pages, which fills child n+1 and then advances.
        int ViewFlipper_position=viewFlipper.getDisplayedChild();
        // Every Next or Back click first makes Back visible, and the Back branch may hide it
        // again.
        Textview_back.setVisibility(View.VISIBLE);
        switch (v.getId())
        {
            case R.id.Textview_Next:
                switch (ViewFlipper_position)
                {
                    // For example, on child 0 pages(0) sets the emoji keyboard title and
                    // breadcrumb and then shows child 1.
                    case 0:
                        pages(0);
                        break;
                    case 1:
                        pages(1);
                        break;
                    case 2:
                        pages(2);
                        break;
                    case 3:
                        pages(3);
                        break;

                    default:
                        break;
                }
                break;
            case R.id.Textview_back:
                // Going back from child 1 lands on child 0, the first page, so Back is hidden
                // there.
                if(ViewFlipper_position==1)
                {
                    Textview_back.setVisibility(View.INVISIBLE);
                    viewFlipper.showPrevious();
                }
                else
                {
                    // From any later child the previous page still has one before it, so Back
                    // stays visible.
                    Textview_back.setVisibility(View.VISIBLE);
                    viewFlipper.showPrevious();
                }

                break;
        }
        ViewFlipper_position=viewFlipper.getDisplayedChild();
    }



    public void pages(int pages)
    {
        // The breadcrumb for each page is built as the help label, " > ", then that page's label.
        String helpLabel = context.getResources().getString(R.string.ic_label_Help);
        String categoryLabel = context.getResources().getString(R.string.ic_label_Select_Category);
        String pageLabel = null;

        // The argument is the child currently displayed, so cases 0 to 2 prepare the next child,
        // and case 3 acts on the last one instead of advancing.
        switch (pages)
        {
            case 0:
                Textview_Title.setText(context.getResources().getString(R.string.ic_emoji_keyboard));
                pageLabel = context.getResources().getString(R.string.ic_label_Emoji_Keyboard);
                label_help.setText(helpLabel+" > "+pageLabel);

                Textview_Next.setText(context.getResources().getString(R.string.ic_label_Next));
                viewFlipper.showNext();
                break;
            case 1:
                Textview_Title.setText(context.getResources().getString(R.string.ic_addons_install));
                pageLabel = context.getResources().getString(R.string.ic_label_pluginons);
                label_help.setText(helpLabel+" > "+pageLabel);

                String yes ,dgsd;
                // The pro flag picks the add-on name, the plugin icon and the files text shown on
                // the plugin page.
                if (CalveLiaProperties.IsProVersion) {
                    yes = context.getResources().getString(R.string.ic_pro_addons);
                    ic_addon_name.setText(yes);
                    ic_ImageView_name.setImageResource(R.drawable.ic_emoticons_pro_plugin_100);
                    dgsd = context.getResources().getString(R.string.ic_pro_files);
                    ic_addon_files.setText(dgsd);
                } else {
                    yes = context.getResources().getString(R.string.ic_free_addons);
                    ic_addon_name.setText(yes);
                    ic_ImageView_name.setImageResource(R.drawable.ic_emoticons_free_plugin_100);
                    dgsd = context.getResources().getString(R.string.ic_free_files);
                    ic_addon_files.setText(dgsd);
                }
                Textview_Next.setText(context.getResources().getString(R.string.ic_label_Next));
                viewFlipper.showNext();
                break;
            case 2:
                Textview_Title.setText(context.getResources().getString(R.string.ic_notification_bar));
                pageLabel = context.getResources().getString(R.string.ic_label_notification_bar);
                label_help.setText(helpLabel+" > "+pageLabel);
                // Moving to child 3, the last page, relabels Next as close, so the next tap
                // reaches case 3.
                Textview_Next.setText(context.getResources().getString(R.string.ic_label_close));

                viewFlipper.showNext();
                break;
            case 3:
                // Last page: remember the instructions were seen and leave the help
                subData.set_Instruction_Isshowended(true);
                // No showNext happens here, so the flipper stays on child 3, and the host receives
                // the string "Help" through update_title.
                communicator.update_title("Help");
                break;
        }
    }
}
