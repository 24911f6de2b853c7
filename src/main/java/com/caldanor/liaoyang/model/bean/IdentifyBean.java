/*
 * Serializable holder of a single status string, null until assigned.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class IdentifyBean implements Serializable {
    public String status;
}
