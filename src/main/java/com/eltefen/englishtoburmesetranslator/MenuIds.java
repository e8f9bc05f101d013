/*
 * Holds integer resource identifiers for menu resources as mutable public static fields.
 */
package com.eltefen.englishtoburmesetranslator;

public abstract class MenuIds {
    public static int bottom_navigation_menu = 2131689472;
    public static int main_menu = 2131689473;
    public static int menu_interstial_ad = 2131689475;
}
