// Stand-in for the Google Places SDK's Place: a picked place (never produced, as the stand-in's
// autocomplete always comes back cancelled).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG
    }

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public abstract AddressComponents getAddressComponents();
}
