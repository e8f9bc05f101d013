/*
 * Groups attribute resource identifiers into arrays, each paired with index constants that locate
 * one attribute inside its group's array.
 */
package com.eltefen.englishtoburmesetranslator;

public abstract class StyleableIds {
    public static int[] CustomFontTextView = new int[]{2130969130};
    /**
     * CustomFontTextView has one entry, so 0 is its only valid index.
     */
    public static int CustomFontTextView_fontme = 0;
    public static int[] PorterImageView = new int[]{2130969641};
    public static int PorterImageView_siShape = 0;
    /**
     * Thirteen attribute identifiers; the ShineButton_ index constants below run 0 to 12 in this
     * order, so reordering this array means renumbering them.
     */
    public static int[] ShineButton = new int[]{2130968630, 2130968706, 2130968730, 2130968731, 2130968817, 2130969024, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969653, 2130969654};
    public static int ShineButton_allow_random_color = 0;
    public static int ShineButton_big_shine_color = 1;
    public static int ShineButton_btn_color = 2;
    public static int ShineButton_btn_fill_color = 3;
    public static int ShineButton_click_animation_duration = 4;
    public static int ShineButton_enable_flashing = 5;
    public static int ShineButton_shine_animation_duration = 6;
    public static int ShineButton_shine_count = 7;
    public static int ShineButton_shine_distance_multiple = 8;
    public static int ShineButton_shine_size = 9;
    public static int ShineButton_shine_turn_angle = 10;
    public static int ShineButton_small_shine_color = 11;
    /**
     * Last index, 12, is the array length minus one.
     */
    public static int ShineButton_small_shine_offset_angle = 12;
}
