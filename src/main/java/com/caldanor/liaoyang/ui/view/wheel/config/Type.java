/*
 * Which wheel columns a picker shows: year-month-day, year-month, or year only.
 */
package com.caldanor.liaoyang.ui.view.wheel.config;

/**
 * @description wheel滚轮那里显示的类型
 */

public enum Type {

    YEAR_MONTH_DAY,
    YEAR_MONTH,
    YEAR;


}
