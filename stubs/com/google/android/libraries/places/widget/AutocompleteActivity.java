// Stand-in for the Google Places SDK's place search screen: finishes at once with RESULT_CANCELED (no place
// search behind it). Must be declared in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
