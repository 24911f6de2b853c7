package com.caldanor.liaoyang.model.bean;

import java.io.Serializable;

/**
 * Reply of a file upload (sys/upFile): the address of the stored file; several files are joined
 * with commas.
 */
public class UploadImgeDataModel implements Serializable {
    public String url;
}
