/*
 * Builds one Retrofit implementation of ApiService for the whole process and hands it out
 * statically, together with a connectivity check and a logged-in check read from UserSession. The
 * base URL comes from a string resource. JSON goes through JsonUtil's shared mapper, so responses
 * carrying extra fields still parse. Construction needs the application Context, so the first call
 * must come after the Application has been created.
 */
package com.elvalix.nurse.android.aunt.net.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.elvalix.nurse.android.aunt.BaseApplication;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.JsonUtil;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * 网络请求客户端，服务器地址取自资源中的api_base_url
 */
public class ApiClient {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile ApiClient instance;
    private final ApiService service;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Relative endpoint paths such as "aunt/login" are resolved against the base URL, and
        // Retrofit rejects a base URL that lacks a trailing slash.
        service = new Retrofit.Builder()
                .baseUrl(BaseApplication.getAppContext().getString(R.string.api_base_url))
                // 回调在主线程执行
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Every response callback is posted to the main looper's handler, so
                        // Callback methods may touch views without switching threads.
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(JacksonConverterFactory.create(JsonUtil.getMapper()))
                .build()
                .create(ApiService.class);
    }

    public NetworkState getNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as NONE; only a network that reports
        // itself connected gives CONNECTED.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? NetworkState.CONNECTED : NetworkState.NONE;
    }

    public static boolean isNetworkAvailable() {
        return getInstance().getNetworkState() != NetworkState.NONE;
    }

    /**
     * @return 是否已保存登录用户
     */
    public static boolean isLoggedIn() {
        // Reads the in-memory user, so the answer follows saveLoginInfo and logout immediately and
        // never touches the server.
        return UserSession.getInstance().getUser() != null;
    }

    public static ApiService getService() {
        return getInstance().service;
    }
}
