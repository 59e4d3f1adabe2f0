// Stand-in for the Google Places SDK's place search screen: with no place search behind it, the person types
// the place's name, city and country, and Done returns them (RESULT_OK; back returns RESULT_CANCELED).
// The fields take the ids place_name, place_city and place_country when the app declares them.
// Must be declared in the app's manifest.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class AutocompleteActivity extends Activity {
    static final String[] FIELDS = {"place_name", "place_city", "place_country"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        EditText[] texts = new EditText[FIELDS.length];
        String[] hints = {"Place", "City", "Country"};
        for (int i = 0; i < FIELDS.length; i++) {
            texts[i] = new EditText(this);
            texts[i].setId(getResources().getIdentifier(FIELDS[i], "id", getPackageName()));
            texts[i].setHint(hints[i]);
            column.addView(texts[i]);
        }
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            Intent result = new Intent();
            for (int i = 0; i < FIELDS.length; i++) result.putExtra(FIELDS[i], texts[i].getText().toString().trim());
            setResult(RESULT_OK, result);
            finish();
        });
        column.addView(done);
        setContentView(column);
    }
}
