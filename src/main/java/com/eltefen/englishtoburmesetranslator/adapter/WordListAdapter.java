/*
 * Lists SentenceEntry items with the category as the title and the meaning below it, and filters
 * them by a case-insensitive substring of the category. Each row has copy, share and speak
 * buttons. words holds the full list and filteredWords the visible one. Filtering swaps
 * filteredWords, and every row action looks up its entry in filteredWords by position when
 * clicked, not when bound. One TextToSpeech engine is created on the first getView and kept in a
 * field for all later rows and clicks.
 */
package com.eltefen.englishtoburmesetranslator.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltefen.englishtoburmesetranslator.LayoutIds;
import com.eltefen.englishtoburmesetranslator.StringIds;
import com.eltefen.englishtoburmesetranslator.ViewIds;
import com.eltefen.englishtoburmesetranslator.model.SentenceEntry;
import com.eltefen.englishtoburmesetranslator.utils.ClipboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordListAdapter extends BaseAdapter implements Filterable {

    public List words;
    Context context;
    private List filteredWords;
    private static LayoutInflater inflater = null;
    /**
     * Null until the first getView, then reused by every row's speak button.
     */
    private TextToSpeech textToSpeech;

    public WordListAdapter(List words, Context context) {
        this.words = words;
        this.context = context;
        this.filteredWords = words;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredWords.size();
    }

    @Override
    public Filter getFilter() {
        // The match list is shared by every filtering pass of this filter
        final List matches = new ArrayList<>();
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                final FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    results.count = words.size();
                    results.values = words;
                } else
                {
                    // Both sides are lower-cased and tested with contains, so "app" matches the
                    // category "Happy" anywhere in the text, not only at its start.
                    String filter=constraint.toString().toLowerCase();
                    for (SentenceEntry customItem : (List<SentenceEntry>) words)
                        if (customItem.category.toLowerCase().contains(filter)) {
                            matches.add(customItem);
                        }
                    results.count = matches.size();
                    results.values = matches;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cast to ArrayList; with an empty constraint this is words itself, so that list
                // must be an ArrayList.
                filteredWords = (ArrayList) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public SentenceEntry getItem(int i) {
        return (SentenceEntry) filteredWords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // This local inflater hides the static field and comes from this adapter's own context.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(LayoutIds.item_word_list, null);
        TextView title = itemView.findViewById(ViewIds.title_txt);
        TextView desc = itemView.findViewById(ViewIds.meaning);
        final ImageView img_copy = itemView.findViewById(ViewIds.img_copy);
        final ImageView img_share = itemView.findViewById(ViewIds.img_share);
        final ImageView img_speak = itemView.findViewById(ViewIds.img_speak);
        // The init listener closes over the speak button of the row being built at that moment, so
        // its setEnabled(true) reaches only that row's button.
        if (textToSpeech == null) textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // if No error is found then only it will run
                if (status == TextToSpeech.SUCCESS) {
                    // To Choose language of speech
                    int result = textToSpeech.setLanguage(Locale.US);
                    // setLanguage returns a status code; missing data or no support only logs and
                    // leaves the button as it is.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                    } else {
                        img_speak.setEnabled(true);
                    }

                } else {
                    Log.e("TTS", "Initilization Failed!");
                }

            }
        });
        title.setText(((SentenceEntry) filteredWords.get(position)).getCategory());
        desc.setText(((SentenceEntry) filteredWords.get(position)).getMeaning());

              Log.e("Onclick", "bottomsheet copy");

            // The copied text is the url_shortner string, a newline, then "category => meaning";
            // an entry with category Hello and meaning Hi gives that URL line followed by "Hello
            // => Hi".
            img_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(context.getString(StringIds.url_shortner));
                    String subject = uri+"\n";
                    String msg = "" + ((SentenceEntry) filteredWords.get(position)).category + " => " + ((SentenceEntry) filteredWords.get(position)).meaning;
                    StringBuilder sb = new StringBuilder();
                    sb.append(subject);
                    sb.append(msg);
                    ClipboardHelper.copyToClipboard(context, sb.toString());
                }
            });

            // Builds the same text as the copy action; the subject extra carries only the URL,
            // while the body carries the URL line plus the entry.
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(context.getString(StringIds.url_shortner));
                    String subject = uri + "\n";
                    String msg = "" + ((SentenceEntry) filteredWords.get(position)).category + " => " + ((SentenceEntry) filteredWords.get(position)).meaning;
                    StringBuilder sb = new StringBuilder();
                    sb.append(subject);
                    sb.append(msg);
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, uri.toString());
                    i.putExtra(Intent.EXTRA_TEXT, sb.toString());
                    // The chooser lets the user pick the receiving app, rather than a single
                    // default handling ACTION_SEND.
                    context.startActivity(Intent.createChooser(i, "Share To.."));
                }
            });

            img_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    speakText();
                }

                private void speakText() {
                    // QUEUE_FLUSH drops any speech still queued, so only the tapped entry's
                    // category is spoken, never its meaning.
                    textToSpeech.speak(((SentenceEntry) filteredWords.get(position)).category, TextToSpeech.QUEUE_FLUSH, null);
                }
            });

        return itemView;
    }
}
