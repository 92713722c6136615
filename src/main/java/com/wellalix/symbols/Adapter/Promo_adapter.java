/*
 * Feeds a list view of promoted apps. Each row shows an app's name and its icon, which is loaded
 * from a URL, and a tap on the row opens the market page for the app's package. Rows are recycled
 * through convertView, and each bind refreshes the icon, the title and the click listener from the
 * item at that position. The list is held in a static field, so every instance reads the list most
 * recently given to any constructor.
 */
package com.wellalix.symbols.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalix.symbols.R;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.calvelia.Javabean.PromoApp;

import java.util.LinkedList;
import java.util.List;

public class Promo_adapter extends BaseAdapter {

    private final static String MARKET_URL = "market://details?id=";
    private static List<PromoApp> promoApps;
    private Context context;

    public Promo_adapter(Context context, LinkedList<PromoApp> promoApps) {
        this.context = context;
        this.promoApps = promoApps;
    }

    @Override
    public int getCount() {
        return promoApps.size();
    }

    @Override
    public PromoApp getItem(int position) {
        return promoApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated. A recycled row keeps its views, and everything below
        // overwrites them with this position's data.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.promo_apps_item, null);
        }
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.ic_app_icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.ic_app_text);

        final LinearLayout ic_LinearLayout_layout = (LinearLayout) convertView
                .findViewById(R.id.ic_LinearLayout_layout);
        final PromoApp promoApp = promoApps.get(position);


        // Every bind writes the item's fields to the log at error level.
        Log.e("Promo adapter values :", "values " + promoApp.getPack());
        Log.e("Promo adapter values :", "values " + promoApp.getBanner());
        Log.e("Promo adapter values :", "values " + promoApp.getDesc());
        Log.e("Promo adapter values :", "values " + promoApp.getDown());
        Log.e("Promo adapter values :", "values " + promoApp.getName());
        Log.e("Promo adapter values :", "values " + promoApp.getBanner_big());


        // The isTablet boolean resource chooses the large icon URL on tablets and the normal one
        // elsewhere.
        boolean tabletSize = context.getResources().getBoolean(R.bool.isTablet);

        if (tabletSize) {
            UrlImageViewHelper.setUrlDrawable(imgIcon, promoApp.getIcon_big());
        } else {
            UrlImageViewHelper.setUrlDrawable(imgIcon, promoApp.getIcon());
        }

        txtTitle.setText(promoApp.getName());

        // The listener is replaced on each bind so that a recycled row opens the package of its
        // current item, not of the row's earlier one.
        ic_LinearLayout_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(MARKET_URL + promoApp.getPack())));
            }
        });
        return convertView;
    }
}
