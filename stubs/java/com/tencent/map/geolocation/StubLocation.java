// Stand-in for the Tencent location SDK, which can't be had here: the position this machine is said to be at.
package com.tencent.map.geolocation;

/**
 * The position this machine is said to be at. Read from the Java system property "stub.location", else the
 * environment variable STUB_LOCATION, else the default below; format
 * "lat,lng,adcode,province,city,district,name" (the name may contain commas).
 */
public final class StubLocation implements TencentLocation {
    public static final String PROPERTY = "stub.location";
    public static final String ENV = "STUB_LOCATION";
    public static final String DEFAULT = "39.9087,116.3975,110101,北京市,北京市,东城区,天安门";

    private final double latitude, longitude;
    private final String adcode, province, city, district, name;

    private StubLocation(double latitude, double longitude, String adcode, String province, String city,
                         String district, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.adcode = adcode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.name = name;
    }

    /** The configured position; throws IllegalArgumentException if the setting can't be read. */
    public static StubLocation current() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) value = System.getenv(ENV);
        if (value == null || value.trim().isEmpty()) value = DEFAULT;
        return parse(value);
    }

    public static StubLocation parse(String value) {
        String[] f = value.split(",", 7);
        if (f.length != 7) throw new IllegalArgumentException("定位设置格式错误: " + value);
        try {
            double lat = Double.parseDouble(f[0].trim()), lng = Double.parseDouble(f[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new NumberFormatException();
            return new StubLocation(lat, lng, f[2].trim(), f[3].trim(), f[4].trim(), f[5].trim(), f[6].trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("定位设置经纬度错误: " + value);
        }
    }

    @Override public double getLatitude() { return latitude; }
    @Override public double getLongitude() { return longitude; }
    /** Province, city (when it differs from the province), district and name run together. */
    @Override public String getAddress() {
        return province + (city.equals(province) ? "" : city) + district + name;
    }
    @Override public String getCity() { return city; }
    @Override public String getCityCode() { return adcode; }
    /** Not part of the setting. */
    @Override public String getCityPhoneCode() { return null; }
    @Override public String getDistrict() { return district; }
    /** Not part of the setting. */
    @Override public String getStreet() { return null; }
    /** Not part of the setting. */
    @Override public String getTown() { return null; }
    /** Not part of the setting. */
    @Override public String getVillage() { return null; }
    @Override public String getName() { return name; }
    @Override public String getNation() { return "中国"; }
    public String getProvince() { return province; }

    @Override public String toString() {
        return latitude + "," + longitude + "," + adcode + "," + province + "," + city + "," + district + "," + name;
    }
}
