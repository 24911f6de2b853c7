/*
 * Single callback reporting an item's move between two positions.
 */
package com.caldanor.liaoyang.utils;

public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
