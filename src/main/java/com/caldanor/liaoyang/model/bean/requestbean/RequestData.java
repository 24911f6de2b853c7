/*
 * A generic request envelope that carries a token, app identifiers, paging values and a payload of
 * type T. The fields get their defaults when the object is constructed.
 */
package com.caldanor.liaoyang.model.bean.requestbean;

import java.io.Serializable;

public class RequestData<T> implements Serializable {

    public String tkey;
    public String app_type="1";
    public String version_code="1";
    public String app_code="112121";
    public String app_user_id;
    /**
     * page and rows are Strings that default to the first page of 30 entries; change them to fetch
     * later pages.
     */
    public String page="1";
    public String rows="30";
    public T data;

    @Override
    public String toString() {
        // Prints data through its own toString, so a nested bean's fields appear inline.
        return "RequestData{" +
                "tkey='" + tkey + '\'' +
                ", app_type='" + app_type + '\'' +
                ", version_code='" + version_code + '\'' +
                ", app_code='" + app_code + '\'' +
                ", app_user_id='" + app_user_id + '\'' +
                ", page='" + page + '\'' +
                ", rows='" + rows + '\'' +
                ", data=" + data +
                '}';
    }
}
