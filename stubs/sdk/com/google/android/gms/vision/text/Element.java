// Stand-in for Google Play services' vision API (not available here): one recognised word.
package com.google.android.gms.vision.text;

import java.util.Collections;
import java.util.List;

public class Element implements Text {

    private final String value;

    Element(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public List<? extends Text> getComponents() {
        return Collections.emptyList();
    }
}
