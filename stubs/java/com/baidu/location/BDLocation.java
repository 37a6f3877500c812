// Stand-in for Baidu's location SDK (com.baidu.location), a device service no registry serves:
// one position fix, as LocationClient reports it (the driver or a test fills one in with the setters).
package com.baidu.location;

/**
 * Carries only position, radius, coordinate and fix types and address parts; Baidu's BDLocation
 * also has time, speed, altitude and other fields, which callers of this stub cannot read.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private String coorType;
    private int locType = TypeCriteriaException;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String adCode;
    private String town;

    public BDLocation() {
    }

    /** A copy, so that a listener never changes the device's own fix. */
    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        coorType = other.coorType;
        locType = other.locType;
        addrStr = other.addrStr;
        country = other.country;
        province = other.province;
        city = other.city;
        district = other.district;
        street = other.street;
        adCode = other.adCode;
        town = other.town;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }

    void clearAddress() {
        addrStr = null;
        country = null;
        province = null;
        city = null;
        district = null;
        street = null;
        adCode = null;
        town = null;
    }
}
