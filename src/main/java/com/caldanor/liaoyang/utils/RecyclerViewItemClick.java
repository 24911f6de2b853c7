/*
 * Generic click callback passing the clicked position and its item of type T.
 */
package com.caldanor.liaoyang.utils;

public interface RecyclerViewItemClick<T> {

    void onItemClick(int positon, T t);
}
