/*
 * Holds a latitude and lontitude pair of doubles. The only constructor takes both, so there is no
 * no-argument constructor.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class GpsBean implements Serializable {

    public double latitude;
    public double lontitude;

    public GpsBean(double latitude, double lontitude) {
        this.latitude = latitude;
        this.lontitude = lontitude;
    }
}
