// Stand-in for the Google Places SDK's Autocomplete: the place search screen. With no place search behind
// it, the intent opens AutocompleteActivity, which finishes at once with RESULT_CANCELED, so no place is
// ever returned.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public class Autocomplete {

    public static Place getPlaceFromIntent(Intent intent) {
        throw new IllegalArgumentException("The Places stand-in never returns a place.");
    }

    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
