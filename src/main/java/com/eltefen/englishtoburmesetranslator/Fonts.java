/*
 * Static aliases for font resource ids; load them with ResourcesCompat.getFont or a similar call.
 */
package com.eltefen.englishtoburmesetranslator;

public abstract class Fonts {
    public static int epilogue_regular = R.font.epilogue_regular;
    public static int epilogue_medium = R.font.epilogue_medium;
    public static int chakra = R.font.chakra;
    public static int second_font = R.font.second_font;

}
