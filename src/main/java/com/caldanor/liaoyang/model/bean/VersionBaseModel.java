package com.caldanor.liaoyang.model.bean;

/**
 * Reply type of ApiService.checkNewVersion (the upgrade platform's check). Nothing calls it and no
 * field of it is read, so it declares none.
 */
public class VersionBaseModel {
}
