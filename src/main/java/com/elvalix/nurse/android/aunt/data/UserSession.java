/*
 * Caches the logged-in user, the two phone numbers, the first-launch flag and the push-alias flag
 * in memory, and mirrors every change into one private preferences file. Each setter updates the
 * field first and then queues the write, so getters see the new value at once. The single instance
 * loads everything through refresh on first use, and refresh can be called again to reload from
 * disk. Logout clears only the user and the alias flag.
 */
package com.elvalix.nurse.android.aunt.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.model.LoginResModel;
import com.elvalix.nurse.android.aunt.model.SystemInfoModel;
import com.elvalix.nurse.android.aunt.util.JsonUtil;

import java.io.IOException;

/**
 * 登录用户信息，保存在SharedPreferences中，进程重启后仍然有效
 */
public class UserSession {
    private static final String PREFS_NAME = "user_session";
    private static final String KEY_FIRST_LAUNCH = "firstLaunch";
    private static final String KEY_USER = "user";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_SERVICE_PHONE = "servicePhone";
    private static final String KEY_ALIAS_SET = "aliasSet";

    /**
     * Created on the first getInstance call. Its constructor reads preferences through
     * BaseApplication.getAppContext, so it must not be requested before the Application's
     * onCreate.
     */
    private static UserSession instance;

    private boolean firstLaunch;
    private LoginResModel user;
    private String phone;
    private String servicePhone;
    private boolean aliasSet;

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    private UserSession() {
        refresh();
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 重新读取保存的信息
     */
    public synchronized void refresh() {
        SharedPreferences prefs = prefs();
        // Defaults when a key was never written: first launch true, phone empty, service phone
        // null, alias flag false.
        firstLaunch = prefs.getBoolean(KEY_FIRST_LAUNCH, true);
        phone = prefs.getString(KEY_PHONE, "");
        servicePhone = prefs.getString(KEY_SERVICE_PHONE, null);
        aliasSet = prefs.getBoolean(KEY_ALIAS_SET, false);
        // Cleared before parsing, so a missing or unreadable user entry always leaves the session
        // logged out rather than keeping an earlier user.
        user = null;
        String userJson = prefs.getString(KEY_USER, null);
        if (userJson != null) {
            try {
                user = JsonUtil.fromJson(userJson, LoginResModel.class);
            } catch (IOException e) {
                user = null;
            }
        }
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public synchronized void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
        // apply writes in the background; the field already holds the value, so no caller waits
        // for the disk.
        prefs().edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    public synchronized void saveLoginInfo(LoginResModel user) {
        this.user = user;
        // The user is stored as JSON through the shared mapper, and refresh parses it back with
        // the same mapper.
        prefs().edit().putString(KEY_USER, JsonUtil.toJson(user)).apply();
    }

    /**
     * @return 当前登录用户，未登录时为null
     */
    public LoginResModel getUser() {
        return user;
    }

    public synchronized void savePhone(String phone) {
        this.phone = phone;
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    public String getPhone() {
        return phone;
    }

    public synchronized void saveCustomerServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
        prefs().edit().putString(KEY_SERVICE_PHONE, servicePhone).apply();
    }

    public String getServicePhone() {
        return servicePhone;
    }

    /**
     * @return 系统配置，客服电话即保存的客服电话
     */
    public SystemInfoModel getConfig() {
        // Null until a service phone has been saved; otherwise a new object holding only that
        // number is built on each call.
        if (servicePhone == null) {
            return null;
        }
        SystemInfoModel config = new SystemInfoModel();
        config.serviceMobile = servicePhone;
        return config;
    }

    public boolean isAliasSet() {
        return aliasSet;
    }

    public synchronized void setAliasSet(boolean aliasSet) {
        this.aliasSet = aliasSet;
        prefs().edit().putBoolean(KEY_ALIAS_SET, aliasSet).apply();
    }

    /**
     * 退出登录：清除用户信息和推送别名标记
     */
    public synchronized void logout() {
        user = null;
        aliasSet = false;
        // The phone, the service phone and the first-launch flag are kept across logout.
        prefs().edit().remove(KEY_USER).putBoolean(KEY_ALIAS_SET, false).apply();
    }
}
