package com.caldanor.liaoyang.model.bean;


/**
 * Banner entry type kept by the home section adapters; no field of it is read.
 */
public class BannerDataBean {


}
