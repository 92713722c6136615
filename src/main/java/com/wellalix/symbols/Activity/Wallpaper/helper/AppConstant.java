/*
 * Holds fixed settings for the wallpaper gallery: an album name, the accepted lowercase image
 * extensions, and the grid's column count and padding.
 */
package com.wellalix.symbols.Activity.Wallpaper.helper;

import java.util.Arrays;
import java.util.List;

public class AppConstant {
    public static final String PHOTO_ALBUM = "NAT";

    // supported file formats
    public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");

    public static final int NUM_OF_COLUMNS = 3;
    public static final int GRID_PADDING = 8;
}
