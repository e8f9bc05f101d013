/*
 * Empty abstract base that adds nothing to AppCompatActivity.
 */
package com.eltefen.englishtoburmesetranslator.customutil;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
