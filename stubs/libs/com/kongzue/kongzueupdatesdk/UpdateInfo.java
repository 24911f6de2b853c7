// Stand-in for kongzue UpdateInfo (app-store update SDK, not available here): holds the update's
// text, version and download address.
package com.kongzue.kongzueupdatesdk;

public class UpdateInfo {

    private String info;
    private String ver;
    private String downloadUrl;

    public UpdateInfo setInfo(String info) {
        this.info = info;
        return this;
    }

    public UpdateInfo setVer(String ver) {
        this.ver = ver;
        return this;
    }

    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
