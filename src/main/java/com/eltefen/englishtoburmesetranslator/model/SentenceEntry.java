/*
 * Serializable holder for one sentence row, with public fields plus getters for meaning and
 * category.
 */
package com.eltefen.englishtoburmesetranslator.model;

import java.io.Serializable;

public class SentenceEntry implements Serializable {

    public String sentence;
    public String meaning;
    public String category;
    public String sentenceId;

    /**
     * Parameters are assigned by name, not by position: the second argument goes to sentence and
     * the third to category.
     */
    public SentenceEntry(String sentenceId, String sentence, String category, String meaning) {
        this.sentenceId = sentenceId;
        this.category = category;
        this.sentence = sentence;
        this.meaning = meaning;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getCategory() {
        return category;
    }
}
