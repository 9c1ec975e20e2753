// Stand-in for the Tencent location SDK, which can't be had here: one position fix with its place names.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();
    double getLongitude();
    String getAddress();
    String getCity();
    /** The area code (adcode) of the place. */
    String getCityCode();
    String getCityPhoneCode();
    String getDistrict();
    String getStreet();
    String getTown();
    String getVillage();
    String getName();
    String getNation();
}
