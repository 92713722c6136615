/*
 * Checks the wallpaper grid screen in both modes. Without the pro flag, the view flipper shows
 * child 1: a panel whose button starts a market URI for the paid package. With the pro add-on
 * registered and the pro flag set, the flipper shows the grid. Its cell count matches the
 * wallpaper paths the helper lists, and a tapped cell opens the full-screen viewer at that
 * position.
 */
package com.wellalix.symbols.Activity.Wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.calvelia.Functions.CalveLiaProperties;
import com.wellalix.symbols.AddOn;
import com.wellalix.symbols.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /**
     * Native graphics give the decoded bitmaps real pixels, so the corner colours compared below
     * can tell images apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void proBuildWithTheAddOnShowsTheWallpapersAndATapOpensThatOneFullScreen() {
        // The add-on package must be registered before the activity is built so the grid can find
        // wallpapers; the static pro flag is reset in finally so later tests see it off.
        AddOn.install(AddOn.PRO);
        CalveLiaProperties.IsProVersion = true;
        try {
            GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class).setup().get();
            assertEquals(0, ((ViewFlipper) grid.findViewById(R.id.ViewFlipper)).getDisplayedChild());
            GridView cells = (GridView) grid.findViewById(R.id.grid_view);
            String[] paths = new com.wellalix.symbols.Activity.Wallpaper.helper.Utils(grid).get_paths(grid);
            assertEquals(paths.length, cells.getAdapter().getCount());

            // Cell 5 is used so its top-left pixel can be compared both with the full-screen image
            // and with cell 0. This shows that the viewer displays the tapped image and not simply
            // the first.
            ImageView cell = (ImageView) cells.getAdapter().getView(5, null, cells);
            int colour = ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0);
            cell.performClick();
            Intent intent = shadowOf(grid).getNextStartedActivity();
            assertEquals(5, intent.getIntExtra("position", -1));
            ImageView full = (ImageView) Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().get()
                    .findViewById(R.id.imgDisplay);
            assertEquals(colour, ((BitmapDrawable) full.getDrawable()).getBitmap().getPixel(0, 0));
            int first = ((BitmapDrawable) ((ImageView) cells.getAdapter().getView(0, null, cells))
                    .getDrawable()).getBitmap().getPixel(0, 0);
            assertNotEquals(first, colour);
        } finally {
            CalveLiaProperties.IsProVersion = false;
        }
    }
}
