// Stand-in for the Google Places SDK's AddressComponents: the parts of a place's address.
package com.google.android.libraries.places.api.model;

import java.util.List;

public class AddressComponents {
    private final List<AddressComponent> list;

    public AddressComponents(List<AddressComponent> list) {
        this.list = list;
    }

    public List<AddressComponent> asList() {
        return list;
    }
}
