/*
 * Shows a chat-style list of OptionItem messages, keeping every item added through add or addItem
 * both in the ArrayAdapter's own store and in a private list that getItem and getCount read. Each
 * row's layout is chosen from the item's hidden and selected flags. Its label shows the translated
 * language for hidden items and the source language for the rest, both set through setLanguages.
 */
package com.eltefen.englishtoburmesetranslator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.model.OptionItem;

import java.util.ArrayList;

public class ChatAdapter extends ArrayAdapter {

    /**
     * Set only through setLanguages; getView reads them whenever it builds a row, so rows built
     * after a change show the new labels and rows already on screen keep the old ones.
     */
    String translatedLanguage="", sourceLanguage="";
    /**
     * Mirrors what is passed to super.add; getCount and getItem read only this list, so an item is
     * counted only if it arrives through add or addItem.
     */
    private ArrayList items;
    public ChatAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        items = new ArrayList<OptionItem>();
    }

    public void addItem(OptionItem item) {
        super.add(item);
        items.add(item);
    }

    @Override
    public void add(Object object) {
        addItem((OptionItem) object);
    }

    public void setLanguages(String language_str,String tran_lang){
        sourceLanguage = language_str;
        translatedLanguage = tran_lang;
    }

    @Override
    public OptionItem getItem(int position) {
        return (OptionItem) items.get(position);
    }

    @Override
    public void clear() {
        // Both stores are emptied together, so getCount drops to zero.
        super.clear();
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is returned unchanged only when the item is null; otherwise a fresh row is
        // inflated on every call.
        View row = convertView;
        OptionItem customItem = getItem(position);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (customItem != null) {
            // Hidden and selected gives the left translate layout, hidden and not selected the
            // right one; non-hidden items split the same way between the plain left and right chat
            // layouts.
            if (customItem.isHidden()) {
                if (customItem.isSelected()) {
                    row = inflater.inflate(LayoutIds.trans_chat_translate_left, parent, false);
                } else {
                    row = inflater.inflate(LayoutIds.trans_chat_translate_right, parent, false);
                }
                TextView tv_lan_name = row.findViewById(ViewIds.tv_lan_name);
                Log.e("lang"," ::: language_tra :::"+translatedLanguage );
                tv_lan_name.setText(""+translatedLanguage);
            } else {
                if (customItem.isSelected()){
                    row = inflater.inflate(LayoutIds.trans_chat_left, parent, false);
                } else {
                    row = inflater.inflate(LayoutIds.trans_chat_right, parent, false);
                }
                TextView tv_lan_name = row.findViewById(ViewIds.tv_lan_name);
                tv_lan_name.setText(""+sourceLanguage);
                Log.e("lang"," ::: language_from :::" +sourceLanguage);
            }
            TextView message = row.findViewById(ViewIds.message);
            message.setText(customItem.getTitle());
        }
        return row;
    }
}
