package com.wellalix.symbols;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.calvelia.Asyn.CatalogRule;
import com.wellalix.symbols.Activity.ExtraActivity;
import com.wellalix.symbols.Activity.MainActivity;
import com.wellalix.symbols.Activity.SplashScreen;
import com.wellalix.symbols.Activity.Wallpaper.GridViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The start command (see README): runs SplashScreen on a clean install through the intro to the
 * main screen, its help, its side menus and the wallpapers row, and writes a screenshot of each screen to the folder -Dscreens names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {

    @Rule
    public final CatalogRule catalog = new CatalogRule();

    private final File dir = new File(System.getProperty("screens", "target/screens"));

    private void shot(String name, Activity... layers) throws IOException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View first = layers[0].getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Activity layer : layers) {
            layer.getWindow().getDecorView().draw(canvas);
        }
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static <T extends Activity> T start(Class<T> type, Activity from) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void tour() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shot("01-splash", splash);

        ExtraActivity intro = start(ExtraActivity.class, splash);
        for (int page = 1; page <= 3; page++) {
            shot("02-intro-" + page, intro);
            intro.findViewById(R.id.Textview_intro_next).performClick();
        }

        MainActivity main = start(MainActivity.class, start(SplashScreen.class, intro));
        shot("03-main", main);
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        shot("03-main-emoticons", main);

        ExtraActivity help = start(ExtraActivity.class, main);
        for (int page = 1; page <= 4; page++) {
            shot("04-help-" + page, main, help);
            help.findViewById(R.id.Textview_Next).performClick();
        }
        assertTrue(help.isFinishing());

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shot("05-left-menu", main);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.END, false);
        shot("06-right-menu", main);
        main.findViewById(R.id.button_view_more_apps).performClick();
        shot("07-more-apps", main);
        drawer.closeDrawer(GravityCompat.END, false);

        ListView menu = (ListView) main.findViewById(R.id.left_menu);
        menu.performItemClick(null, 6, 6);
        shot("08-wallpapers", start(GridViewActivity.class, main));
    }
}
