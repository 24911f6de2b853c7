package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * One entry of SearchHistoryDataBean.list (select history). No caller reads its members.
 */
public class SearchHistoryItemBean implements Serializable {
}
