/*
 * Gathers one location reading: latitude and longitude, MSL and geoid altitudes, three DOP values,
 * speed, true and magnetic bearings, GPS mode and receive status, and utc and wgs strings.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class LocationInfo {
    public Altitude altitudeGeoid;
    public Altitude altitudeMsl;
    public String gpsMeasureMode;
    public String gpsReceiveStatus;
    public Bearing magneticBearing;
    public DOP hdop;
    public LatLong latitude;
    public LatLong longitude;
    public DOP pdop;
    public Speed speed;
    public Bearing trueBearing;
    public DOP vdop;
    public String utc;
    public String wgs;

    /**
     * Every nested object field starts null, while gpsMeasureMode, utc and wgs start empty.
     * GpsReceiveStatus is not set and stays null. Each nested field must therefore be null-checked
     * before its members are read.
     */
    public LocationInfo() {
        this.gpsMeasureMode = "";
        this.latitude = null;
        this.longitude = null;
        this.utc = "";
        this.altitudeMsl = null;
        this.altitudeGeoid = null;
        this.vdop = null;
        this.hdop = null;
        this.pdop = null;
        this.wgs = "";
        this.speed = null;
        this.trueBearing = null;
        this.magneticBearing = null;
    }
}
