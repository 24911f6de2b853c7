/*
 * Stand-in for the marquee library's item click callback (com.gongwen:marqueelibrary is not
 * served): called with the shown view, its data item and its position.
 */
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
