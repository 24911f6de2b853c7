/*
 * Declares a public class with no fields or methods.
 */
package com.caldanor.liaoyang.adapter;

public class MyAdapter  {
}
