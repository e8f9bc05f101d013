/*
 * Immutable option for a list, carrying a title, a subtitle and selected and hidden flags. All
 * values are fixed at construction because there are no setters.
 */
package com.eltefen.englishtoburmesetranslator.model;

public class OptionItem {
    private boolean selected;
    private boolean hidden;

    private String title;
    private String subtitle;

    /**
     * Argument order is selected, hidden, title, subtitle. Swapping the two booleans or the two
     * strings still compiles.
     */
    public OptionItem(boolean selected, boolean hidden, String title, String subtitle) {
        this.selected = selected;
        this.hidden = hidden;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return hidden;
    }
}
