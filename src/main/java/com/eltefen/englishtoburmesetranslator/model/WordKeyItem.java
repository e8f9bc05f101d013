/*
 * Serializable holder for one WordKey row: an id, a category and a meaning. They are set once by
 * the constructor and read through the public fields or the two getters.
 */
package com.eltefen.englishtoburmesetranslator.model;

import java.io.Serializable;

public class WordKeyItem implements Serializable {

    public String meaning;
    public String category;
    public String entryId;

    public WordKeyItem(String entryId, String category, String meaning) {
        this.entryId = entryId;
        this.category = category;
        this.meaning = meaning;
    }

    public String getCategory() {
        return category;
    }

    public String getMeaning() {
        return meaning;
    }
}
