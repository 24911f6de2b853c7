package com.caldanor.liaoyang.city.bean;


/**
 * Reply type of getHotNewsList; the home page reads no field of it.
 */
public class HotNewsListBean {


}
