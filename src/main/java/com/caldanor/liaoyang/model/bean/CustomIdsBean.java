/*
 * Holds two id lists as single strings, comma-separated with a comma at each end, as in the
 * sample.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class CustomIdsBean implements Serializable {

    /**
     * dic_ids : ,59,41,25,54,56,
     * dic_type_ids : ,1,2,
     */

    public String dic_ids;

    public String dic_type_ids;
}
