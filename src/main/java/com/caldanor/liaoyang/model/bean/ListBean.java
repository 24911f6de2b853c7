/*
 * Generic serializable pair of a count and a list; nothing ties count to list.size(), so the two
 * can differ.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ListBean<T> implements Serializable {
    public int count;
    public List<T> list;
}
