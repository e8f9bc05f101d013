/*
 * Static aliases for dimension resource ids, letting code refer to R.dimen entries through this
 * class. The fields hold ids, not pixel sizes, so pass one to Resources.getDimension or a similar
 * call to get a value. They are public and not final, so any code can reassign them, and later
 * readers then see the new id.
 */
package com.eltefen.englishtoburmesetranslator;

public abstract class Dimens {
    public static int width_translator_height = R.dimen.width_translator_height;
    public static int width_relative = R.dimen.width_relative;
    public static int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    public static int activity_vertical_margin = R.dimen.activity_vertical_margin;
    public static int coman_pading = R.dimen.coman_pading;
    public static int backshapradius = R.dimen.backshapradius;
    public static int bottom_radius = R.dimen.bottom_radius;
    public static int chat_text_size = R.dimen.chat_text_size;
    public static int detailbtnsize = R.dimen.detailbtnsize;
    public static int detail_margin = R.dimen.detail_margin;
    public static int detail_margin_left = R.dimen.detail_margin_left;
    public static int item_dimen = R.dimen.item_dimen;
    public static int dashboard_size = R.dimen.dashboard_size;

    public static int margine_bottom = R.dimen.margine_bottom;
    public static int banner_height = R.dimen.banner_height;
    public static int min_height = R.dimen.min_height;

}
