// Stand-in for the JPush SDK's JPushInterface (push service, not available here): it only
// remembers the init and the alias the app sets, and never talks to a push server.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static String alias;
    private static int lastSequence;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.lastSequence = sequence;
        JPushInterface.alias = alias;
    }
}
