/*
 * Bottom sheet that lists the sentences of one category and filters them as the user types.
 * setupDialog reads the "category" argument, loads the full category list once into dataList, and
 * shows it through a WordListAdapter. Each change that leaves text runs a database search and
 * installs a fresh adapter; clearing the text restores the original adapter. A BottomSheetBehavior
 * callback dismisses the fragment when the sheet is swiped hidden.
 */
package com.eltefen.englishtoburmesetranslator.fragment;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.adapter.WordListAdapter;
import com.eltefen.englishtoburmesetranslator.db.DictionaryDatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class CategorySearchSheet extends BottomSheetDialogFragment {

    EditText searchEditText;
    ListView resultList;
    DictionaryDatabaseHelper dictionaryDataBase;
    String category;
    List dataList;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // get the content
        final View contentView = View.inflate(getContext(), LayoutIds
                .fragment_bottom_grid_itemslist, null);
        dialog.setContentView(contentView);

        // After setContentView, the inflated view's parent is the sheet container. Its
        // CoordinatorLayout params carry the sheet's behavior.
        View parent = (View) contentView.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent)
                .getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The arguments must hold a "category" string. Without any arguments, getArguments returns
        // null and this line throws.
        category = getArguments().getString("category");
        searchEditText = contentView.findViewById(ViewIds.searchEdtBottom);
        dictionaryDataBase = new DictionaryDatabaseHelper(getContext());
        dataList = dictionaryDataBase.getSentencesByCategory(category);
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
        }
        resultList = contentView.findViewById(ViewIds.rvSentense);
        // This first adapter is kept in a final local so the empty-text branch can reinstall it
        // without querying the database again.
        final WordListAdapter adapter = new WordListAdapter(dataList, getActivity());
        resultList.setAdapter(adapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text runs searchSentences, which returns at most 5 matches, so the
                // filtered list can be much shorter than the full category list.
                if (s.toString().length() > 0) {
                    List searchList = dictionaryDataBase.searchSentences(category, s.toString());
                    Log.d("size", adapter.getCount() + " :: " + searchList.size());
                    // This local adapter shadows the outer one. The log above reports the full
                    // list's count, and the log below reports the search result's count.
                    WordListAdapter adapter = new WordListAdapter(searchList, getActivity());
                    resultList.setAdapter(adapter);
                    Log.d("size", adapter.getCount() + " :: " + searchList.size());
                } else if (s.toString().length() == 0) {
                    // Empty text puts back the unfiltered adapter built when the sheet was set up.
                    resultList.setAdapter(adapter);
                }
            }
        });
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior
            .BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Swiping the sheet to hidden dismisses the fragment, so the dialog does not stay open
            // with nothing visible.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
}
