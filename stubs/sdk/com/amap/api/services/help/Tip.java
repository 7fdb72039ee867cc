// Stand-in for AMap's Tip: one completion of an input keyword.
package com.amap.api.services.help;

/**
 * Holds only a name, district and adcode; AMap's Tip also carries a point and a POI id.
 */
public class Tip {
    private final String name;
    private final String district;
    private final String adcode;

    Tip(String name, String district, String adcode) {
        this.name = name;
        this.district = district;
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }
}
