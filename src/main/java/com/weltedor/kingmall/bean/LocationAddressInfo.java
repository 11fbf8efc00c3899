/*
 * Immutable value for one place: a title, a text, latitude and longitude, and province, city and
 * district. Every field is final and set once by the constructor, and there are no setters.
 */
package com.weltedor.kingmall.bean;

/**
 * A place to pick: its name, its full address, and where it is.
 */
public class LocationAddressInfo {

    private final String title;
    private final String text;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Arguments are stored in order with no checks. Null strings stay null, and latitude and
     * longitude are kept exactly as given, with no range check.
     */
    public LocationAddressInfo(String title, String text, double latitude, double longitude, String province, String city, String district) {
        this.title = title;
        this.text = text;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
