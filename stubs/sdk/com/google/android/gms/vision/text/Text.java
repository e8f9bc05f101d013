// Stand-in for Google Play services' vision API (not available here): a piece of recognised text.
package com.google.android.gms.vision.text;

import java.util.List;

public interface Text {

    String getValue();

    List<? extends Text> getComponents();
}
