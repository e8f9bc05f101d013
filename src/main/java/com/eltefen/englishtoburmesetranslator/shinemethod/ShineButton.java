/*
 * Image view that keeps its own checked flag and swaps its icon to match on every change. It
 * starts unchecked with the border icon, because each constructor draws the initial state.
 */
package com.eltefen.englishtoburmesetranslator.shinemethod;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.eltefen.englishtoburmesetranslator.R;

// The favourite toggle: a tap flips the state before the click listener runs;
// checked shows ic_favorite, unchecked ic_favorite_border.
public class ShineButton extends AppCompatImageView implements Checkable {
    private boolean checked;

    public ShineButton(Context context) {
        super(context);
        showState();
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showState();
    }

    /**
     * Only makes the view clickable, so taps reach performClick.
     */
    public void init(Activity activity) {
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        showState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a listener that reads isChecked sees the new
        // state.
        toggle();
        return super.performClick();
    }

    private void showState() {
        setImageResource(checked ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }
}
