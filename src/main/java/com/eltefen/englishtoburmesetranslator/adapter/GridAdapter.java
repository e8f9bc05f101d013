/*
 * Feeds a grid with WordKeyItem entries, showing each entry's category text in a freshly inflated
 * cell.
 */
package com.eltefen.englishtoburmesetranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.model.WordKeyItem;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    public List items;
    Context context;
    /**
     * Static and reassigned by each constructor, so all instances share the inflater from the
     * context of the adapter created most recently.
     */
    private static LayoutInflater inflater = null;


    public GridAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WordKeyItem getItem(int i) {
        return (WordKeyItem) items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates a new cell on every call and ignores the recycled view; with no parent given,
        // the layout root's params are not applied.
        View itemView = inflater.inflate(LayoutIds.grid_single, null);
        TextView txt_name = itemView.findViewById(ViewIds.grid_txt);
        txt_name.setText(((WordKeyItem) items.get(position)).getCategory());
        return itemView;
    }
}
