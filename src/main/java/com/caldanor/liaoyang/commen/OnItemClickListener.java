/*
 * Click callback for list items that passes the clicked view, its position, the typed data item
 * and an int flag.
 */
package com.caldanor.liaoyang.commen;

import android.view.View;

public interface OnItemClickListener<T> {

    /**
     * 列表被点击
     */
    void onItemClick(View itemView, int position, T data, int flag);
}
