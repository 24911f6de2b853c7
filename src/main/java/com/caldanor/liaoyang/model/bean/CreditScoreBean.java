/*
 * Serializable type with no fields or methods of its own.
 */
package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

public class CreditScoreBean implements Serializable {
}
