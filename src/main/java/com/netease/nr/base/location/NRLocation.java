/*
 * Mutable holder for one located position: coordinates, administrative names, address detail, area
 * code and the time of the fix. The copy constructor copies every field and stamps the current
 * time when the source has none, and toString prints all fields for logging.
 */
package com.netease.nr.base.location;

/**
 * 表示一个特定位置的信息。例如{latitude，latitude，province，city}和Country，province等。
 */
public class NRLocation {

    /**
     * The no-arg constructor leaves coordinates at 0.0, so a real 0.0 cannot be told apart from an
     * unset value.
     */
    public double latitude;
    public double longitude;
    public double altitude;
    public String province;
    public String city;
    public String district;
    public String detail;
    public String country;
    public String adCode;
    public long lastLocateTime;

    public NRLocation() {
    }

    /**
     * Throws NullPointerException when that is null; the String fields share references, which is
     * harmless because String is immutable.
     */
    public NRLocation(NRLocation that) {
        this.latitude = that.latitude;
        this.longitude = that.longitude;
        this.province = that.province;
        this.city = that.city;
        this.district = that.district;
        this.altitude = that.altitude;
        this.detail = that.detail;
        this.country = that.country;
        this.adCode = that.adCode;
        // A time of 0 counts as never stamped, so a source with 0 gets the current millis, while a
        // source with 12345 keeps 12345.
        this.lastLocateTime = that.lastLocateTime == 0 ? System.currentTimeMillis() : that.lastLocateTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Null string fields print as 'null' inside the quotes.
        builder.append("NRLocation{")
                .append("latitude=").append(latitude)
                .append(", longitude=").append(longitude)
                .append(", altitude=").append(altitude)
                .append(", province='").append(province).append('\'')
                .append(", city='").append(city).append('\'')
                .append(", district='").append(district).append('\'')
                .append(", detail='").append(detail).append('\'')
                .append(", country='").append(country).append('\'')
                .append(", adCode='").append(adCode).append('\'')
                .append(", lastLocateTime=").append(lastLocateTime)
                .append('}');
        return builder.toString();
    }
}
