/*
 * Shared static constants: a five-step float weight table and string identifiers for coordinate
 * system types.
 */
package com.caldanor.liaoyang.utils.service;

public class Utils {

    /**
     * Five ascending weights, from 0.1 to 0.8.
     */
    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};

    public static final String CoorType_BD09LL = "bd09ll";                         //百度经纬度坐标系
    public static final String CoorType_GCJ02 = "gcj02";                           //国家测绘局标准
    public static final String CoorType_BD09MC = "bd09";                           //百度米制坐标系

}
