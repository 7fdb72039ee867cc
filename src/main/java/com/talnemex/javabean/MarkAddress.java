/*
 * Holds a marker's address, iconRsid and latlng, and bases equality, hashing and copying on those
 * three public fields.
 */
package com.talnemex.javabean;

import com.amap.api.maps.model.LatLng;

public class MarkAddress {
    public String address;//地址
    public int iconRsid;//保存marker的样式
    public LatLng latlng;//保存marker的经纬度

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MarkAddress that = (MarkAddress) o;
        // Requires address and latlng to be non-null on this object, because both are dereferenced
        // directly.
        return iconRsid == that.iconRsid &&
                address.equals(that.address) &&
                latlng.equals(that.latlng);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, so equal objects hash alike; for example, iconRsid 2
        // gives (31*2 + address hash)*31 + latlng hash.
        int result = iconRsid;
        result = 31 * result + address.hashCode();
        result = 31 * result + latlng.hashCode();
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies by hand without calling super.clone, so it never throws; the copy shares the same
        // latlng object.
        MarkAddress ad = new MarkAddress();
        ad.address = this.address;
        ad.iconRsid = this.iconRsid;
        ad.latlng = this.latlng;
        return ad;
    }

    @Override
    public String toString() {
        return "MarkAddress{" +
                "iconRsid=" + iconRsid +
                ", address='" + address + '\'' +
                ", latlng=" + latlng +
                '}';
    }

}
