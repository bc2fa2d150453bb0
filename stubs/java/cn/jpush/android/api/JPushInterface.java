/*
 * Stand-in for the JPush client (the JPush Android SDK is not served here): keeps whether push is
 * stopped, a registration id made once per install and the alias set for this device. No push
 * service is reached; setAlias answers success (0) at once.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS_NAME = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            // Made locally from the first sixteen hex digits of a random UUID; the JPush SDK
            // instead receives its registration id from the JPush service.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
