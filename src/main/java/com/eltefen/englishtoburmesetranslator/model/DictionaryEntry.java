/*
 * Serializable holder for one Dictionary table row. Its public, mutable fields are read and
 * written directly by the database helper.
 */
package com.eltefen.englishtoburmesetranslator.model;

import java.io.Serializable;

public class DictionaryEntry implements Serializable {

    public String english;
    public String hindi;
    public String entryId;
    public String favourite;


    /**
     * Used when a query does not select Fav, which leaves favourite null.
     */
    public DictionaryEntry(String english, String hindi, String entryId) {
        this.english = english;
        this.hindi = hindi;
        this.entryId = entryId;

    }

    public DictionaryEntry(String english, String hindi, String entryId, String favourite) {
        this.english = english;
        this.hindi = hindi;
        this.entryId = entryId;
        this.favourite = favourite;
    }
}
