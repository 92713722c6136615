package com.calvelia.Asyn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import promoserver.PromoServer;

/**
 * Starts the promo catalog stand-in on a free port and routes the app's http URLs to it through
 * the JVM's proxy setting. Also names Robolectric's networks as a device does (WIFI, MOBILE),
 * since the code's network check reads the type names.
 */
public class CatalogRule extends ExternalResource {

    private PromoServer server;

    @Override
    protected void before() throws Throwable {
        server = new PromoServer(new File("stubs/promo-server"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(ni, "mTypeName",
                    ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }
}
