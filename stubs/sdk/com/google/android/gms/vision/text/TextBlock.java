// Stand-in for Google Play services' vision API (not available here): a block of recognised lines.
package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

public class TextBlock implements Text {

    final List<Line> lines = new ArrayList<>();

    @Override
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (Line line : lines) {
            if (value.length() > 0) {
                value.append("\n");
            }
            value.append(line.getValue());
        }
        return value.toString();
    }

    @Override
    public List<? extends Text> getComponents() {
        return lines;
    }
}
