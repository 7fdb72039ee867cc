/*
 * Instances with equal name, district and adcode count as equal and share a hash code.
 */
package com.talnemex.javabean;

public class SearchAddress {
    public String district;
    public String adcode;
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchAddress that = (SearchAddress) o;
        return name.equals(that.name) && district.equals(that.district) && adcode.equals(that.adcode);
    }

    @Override
    public int hashCode() {
        // Every field must be non-null here, and changing one after storing the object in a hash
        // set strands its entry.
        int result = name.hashCode();
        result = 31 * result + district.hashCode();
        result = 31 * result + adcode.hashCode();
        return result;
    }
}
