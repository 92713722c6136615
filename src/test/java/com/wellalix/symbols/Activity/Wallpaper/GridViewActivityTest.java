package com.wellalix.symbols.Activity.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.calvelia.Functions.CalveLiaProperties;
import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GridViewActivityTest {

    @Test
    public void freeBuildShowsTheUpgradePanelWhoseButtonOpensThePaidApp() {
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        assertEquals(1, ((ViewFlipper) grid.findViewById(R.id.ViewFlipper)).getDisplayedChild());
        grid.findViewById(R.id.ic_download_addons).performClick();
        assertEquals("market://details?id=com.wellalix_symbols.pre",
                shadowOf(grid).getNextStartedActivity().getDataString());
    }

    /** The plugin's files can't be had here; native graphics decodes a missing one as null. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proBuildWithThePluginListsTheWallpapersAndATapOpensOneFullScreen() {
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.wellalix.pluginpro";
        plugin.applicationInfo = new ApplicationInfo();
        plugin.applicationInfo.packageName = plugin.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
        CalveLiaProperties.IsProVersion = true;
        try {
            GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
            GridView cells = (GridView) grid.findViewById(R.id.grid_view);
            String[] paths = new com.wellalix.symbols.Activity.Wallpaper.helper.Utils(grid).get_paths(grid);
            assertEquals(paths.length, cells.getAdapter().getCount());

            cells.getAdapter().getView(5, null, cells).performClick();
            Intent intent = shadowOf(grid).getNextStartedActivity();
            assertEquals(5, intent.getIntExtra("position", -1));
            assertNotNull(Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get()
                    .findViewById(R.id.imgDisplay));
        } finally {
            CalveLiaProperties.IsProVersion = false;
        }
    }
}
