/*
 * Maps each key string to its list of DictionaryBean entries; the map starts as null.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class DictionaryMapBean implements Serializable {

    public HashMap<String, List<DictionaryBean>> map;
}
