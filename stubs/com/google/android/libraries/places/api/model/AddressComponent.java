// Stand-in for the Google Places SDK's AddressComponent: one part of an address and its types
// (e.g. "locality", "country").
package com.google.android.libraries.places.api.model;

import java.util.List;

public abstract class AddressComponent {
    public abstract String getName();

    public abstract List<String> getTypes();
}
