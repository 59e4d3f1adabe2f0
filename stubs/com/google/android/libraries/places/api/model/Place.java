// Stand-in for the Google Places SDK's Place: the place the person typed on the stand-in's search screen
// (no place search behind it, so no coordinates: getLatLng is null).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public enum Field {
        NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG
    }

    private final String name;
    private final String address;
    private final AddressComponents addressComponents;

    public Place(String name, String address, AddressComponents addressComponents) {
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return null;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
