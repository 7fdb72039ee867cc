// Stand-in for AMap's GeocodeQuery: an address to look up (the city it is looked up in does not matter here).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
