/*
 * Lists DictionaryEntry words with their english text as the title and their hindi field as the
 * meaning, and filters them by english prefix. The full list is held in words and the visible list
 * in filteredWords, which starts out as the same list. getCount, getItem and getView read only
 * filteredWords. Each filter publish replaces filteredWords and tells the view to redraw.
 */
package com.eltefen.englishtoburmesetranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.model.DictionaryEntry;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends BaseAdapter implements Filterable{

    Context context;
    public List words;
    private List filteredWords;
    private static LayoutInflater inflater = null;

    public WordAdapter(List words, Context context) {
        this.words = words;
        this.filteredWords = words;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredWords.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new Filter that reads words directly, so it sees any later changes to
        // that public list.
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint hands back the full list itself, not a copy.
                if (constraint == null || constraint.length() == 0) {
                    results.count = words.size();
                    results.values = words;
                } else {
                    List<DictionaryEntry> result = new ArrayList();
                    // Both sides are upper-cased, so the match ignores case and is anchored at the
                    // start: "ap" matches "Apple" but not "Grape".
                    for (int pos = 0; pos < words.size(); pos++) {
                        String word = ((DictionaryEntry) words.get(pos)).english.toUpperCase();
                        if (word.startsWith(constraint.toString().toUpperCase())) {
                            result.add((DictionaryEntry) words.get(pos));
                        }
                    }
                    results.count = result.size();
                    results.values = result;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cast to ArrayList; with an empty constraint the results hold words itself, so
                // that list must be an ArrayList.
                filteredWords = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return filteredWords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated each time instead of reusing view.
        View itemView = inflater.inflate(LayoutIds.item_word_list, null);
        TextView title = itemView.findViewById(ViewIds.title_txt);
        TextView desc = itemView.findViewById(ViewIds.meaning);

        title.setText(((DictionaryEntry) filteredWords.get(position)).english);
        desc.setText(((DictionaryEntry) filteredWords.get(position)).hindi);

        return itemView;
    }
}
