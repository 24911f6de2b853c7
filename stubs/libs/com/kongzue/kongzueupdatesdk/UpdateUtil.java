// Stand-in for kongzue UpdateUtil (app-store update download, an outside service): doUpdate
// records the requested update and downloads nothing.
package com.kongzue.kongzueupdatesdk;

import android.content.Context;

public class UpdateUtil {

    public boolean isShowProgressDialog = true;

    private final Context context;
    private final String packageName;
    private UpdateInfo requested;

    public UpdateUtil(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void doUpdate(UpdateInfo info) {
        requested = info;
    }
}
