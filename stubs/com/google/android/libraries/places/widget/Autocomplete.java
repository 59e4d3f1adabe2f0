// Stand-in for the Google Places SDK's Autocomplete: the place search screen (AutocompleteActivity, where the
// person types the place) and the Place made of what was typed: the name, the city as a "locality" part and
// the country as a "country" part of the address; the address is the typed parts joined by commas.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public class Autocomplete {

    public static Place getPlaceFromIntent(Intent intent) {
        String name = intent.getStringExtra(AutocompleteActivity.FIELDS[0]);
        String[] types = {null, "locality", "country"};
        List<String> typed = new ArrayList<>();
        List<AddressComponent> parts = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            String value = intent.getStringExtra(AutocompleteActivity.FIELDS[i]);
            if (TextUtils.isEmpty(value)) continue;
            typed.add(value);
            if (types[i] != null) parts.add(new AddressComponent(value, types[i]));
        }
        return new Place(name, TextUtils.join(", ", typed), new AddressComponents(parts));
    }

    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
