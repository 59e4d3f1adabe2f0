// Stand-in for the Google Places SDK's AddressComponent: one part of an address and its types
// (e.g. "locality", "country").
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, String type) {
        this.name = name;
        this.types = Collections.singletonList(type);
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
