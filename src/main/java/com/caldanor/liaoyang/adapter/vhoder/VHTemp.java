/*
 * Declares an empty class with no fields or methods.
 */
package com.caldanor.liaoyang.adapter.vhoder;

public class VHTemp {
}
