/*
 * Declares an empty abstract base class with no members.
 */
package com.eltefen.englishtoburmesetranslator.utils;

public abstract class AbstractUtil {
}
