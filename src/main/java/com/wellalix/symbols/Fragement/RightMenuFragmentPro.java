/*
 * Builds the right-hand menu panel from three parts: six GIF previews picked at random from ten
 * assets, store-page links whose target and corner artwork depend on the pro-version flag, and a
 * grid of promoted apps that loads on demand. onAttach keeps the Activity as context, and
 * onCreateView needs it both for reading assets and for starting activities. onCreateView wires
 * every listener. The more-apps button runs a background task, and that task's result decides
 * which ViewFlipper child is shown and fills the GridView through Promo_adapter.
 */
package com.wellalix.symbols.Fragement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellalix.symbols.Adapter.Promo_adapter;
import com.wellalix.symbols.R;
import com.calvelia.Asyn.Promo_more_app;
import com.calvelia.Functions.CalveLiaProperties;
import com.calvelia.Javabean.PromoApp;

import java.util.LinkedList;
import java.util.Random;

import net.frakbot.imageviewex.Converters;
import net.frakbot.imageviewex.ImageViewNext;

public class RightMenuFragmentPro extends Fragment {
    /**
     * Host Activity set in onAttach; it is used for asset access, for starting store intents and
     * for building the task and the adapter.
     */
    Context context;
    private Promo_adapter adapter;
    private TextView textView_promo_text;
    private LinearLayout LinearLayout_tab;
    private static final String marketUrl = "market://details?id=";
    GridView listView_moreapps;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored before onCreateView runs, which reads assets through this field.
        this.context = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_right_menu_pro, null);


        ImageViewNext ic_demo_gif_1 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_1);
        ImageViewNext ic_demo_gif_2 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_2);
        ImageViewNext ic_demo_gif_3 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_3);
        ImageViewNext ic_demo_gif_4 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_4);
        ImageViewNext ic_demo_gif_5 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_5);
        ImageViewNext ic_demo_gif_6 = (ImageViewNext) rootView.findViewById(R.id.ic_demo_gif_6);

        final ViewFlipper ViewFlipper_moreapps = (ViewFlipper) rootView.findViewById(R.id.ViewFlipper_moreapps);
        final Button button_view_more_apps = (Button) rootView.findViewById(R.id.button_view_more_apps);
        listView_moreapps = (GridView) rootView.findViewById(R.id.listView_moreapps);

        LinearLayout_tab = (LinearLayout) rootView.findViewById(R.id.LinearLayout_tab);


        textView_promo_text = (TextView) rootView.findViewById(R.id.textView_promo_text);
        ImageView imageView_corner_left = (ImageView) rootView.findViewById(R.id.imageView_corner_left);
        ImageView imageView_corner_background = (ImageView) rootView.findViewById(R.id.imageView_corner_background);
        ImageView imageView_corner = (ImageView) rootView.findViewById(R.id.imageView_corner);
        RelativeLayout FrameLayout_tab = (RelativeLayout) rootView.findViewById(R.id.FrameLayout_tab);


        // random returns a new array of ten names on each call, so shuffling it in place does not
        // affect later calls. Only the first six names after the shuffle are shown, which gives
        // six different GIFs out of the ten.
        String[] gifNames = random();
        shuffleArray(gifNames);

        // Each preview is given the whole GIF file, read from the assets as a byte array.
        ic_demo_gif_1.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[0]));
        ic_demo_gif_2.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[1]));
        ic_demo_gif_3.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[2]));
        ic_demo_gif_4.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[3]));
        ic_demo_gif_5.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[4]));
        ic_demo_gif_6.setSource(Converters.assetToByteArray(context.getAssets(), gifNames[5]));


        // The pro flag swaps all three corner images and hides the promo text; without the flag,
        // the promo text keeps the visibility set in the layout.
        if (CalveLiaProperties.IsProVersion) {

            imageView_corner_left.setImageResource(R.drawable.ic_ribbon_plugin);
            imageView_corner_background.setImageResource(R.drawable.ic_menu_right_corner_upgrade_background);
            imageView_corner.setImageResource(R.drawable.ic_menu_right_corner_pro_plugin);
            textView_promo_text.setVisibility(View.GONE);


        } else {

            imageView_corner_left.setImageResource(R.drawable.ic_ribbon_pro);
            imageView_corner_background.setImageResource(R.drawable.ic_menu_right_corner_pro);
            imageView_corner.setImageResource(R.drawable.ic_menu_right_corner_upgrade);


        }
        // This tab opens the same store page whether or not the pro flag is set.
        FrameLayout_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wellalix_symbols.pre"));
                context.startActivity(intent);

            }
        });
        button_view_more_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 1 shows while the task loads off the UI thread; onPostExecute then shows
                // the result.
                ViewFlipper_moreapps.setDisplayedChild(1);
                // Each click creates and starts a new task, and each later non-empty reply
                // replaces the grid's adapter.
                Promo_more_app _Promo_more_app = new Promo_more_app(context) {
                    @Override
                    protected void onPostExecute(LinkedList<PromoApp> _item) {
                        int int_item = 0;
                        // A null result (no network or no answer) counts as no apps.
                        if (_item != null)
                            int_item = _item.size();
                        // Child 2 is shown only when at least one app came back; otherwise
                        // child 1 stays showing and no adapter is set.
                        if (int_item != 0) {
                            ViewFlipper_moreapps.setDisplayedChild(2);
                            adapter = new Promo_adapter(context, _item);
                            listView_moreapps.setAdapter(adapter);
                        }
                    }
                };
                _Promo_more_app.execute();

            }
        });


        // Unlike the corner tab, this tab picks its store page from the pro flag.
        LinearLayout_tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (CalveLiaProperties.IsProVersion) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wellalix.pluginpro"));
                    context.startActivity(intent);
                } else {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wellalix_symbols.pre"));
                    context.startActivity(intent);
                }
            }
        });

        return rootView;
    }

    /**
     * Lists the ten demo GIF asset names in a fixed order; the caller shuffles them.
     */
    public String[] random() {
        String[] RandomStrings = {
                "ic_demo_01.gif",
                "ic_demo_02.gif",
                "ic_demo_03.gif",
                "ic_demo_04.gif",
                "ic_demo_05.gif",
                "ic_demo_06.gif",
                "ic_demo_07.gif",
                "ic_demo_08.gif",
                "ic_demo_09.gif",
                "ic_demo_10.gif"};
        return RandomStrings;
    }

    // Implementing Fisher–Yates shuffle
    static void shuffleArray(String[] array) {
        Random rnd = new Random();
        // Walks from the last index down to 1 and swaps each slot with a random slot at or before
        // it. For ten names the first pick falls among indices 0 to 9 and the last pick between 0
        // and 1, so every ordering is equally likely.
        for (int i = array.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            String temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }

}
