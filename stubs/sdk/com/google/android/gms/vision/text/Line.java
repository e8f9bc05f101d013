// Stand-in for Google Play services' vision API (not available here): a line of recognised words.
package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

public class Line implements Text {

    final List<Element> elements = new ArrayList<>();

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (Element element : elements) {
            if (value.length() > 0) {
                value.append(" ");
            }
            value.append(element.getValue());
        }
        return value.toString();
    }

    @Override
    public List<? extends Text> getComponents() {
        return elements;
    }
}
