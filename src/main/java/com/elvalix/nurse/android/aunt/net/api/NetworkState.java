/*
 * The two connectivity states ApiClient reports: no usable network, or a connected one.
 */
package com.elvalix.nurse.android.aunt.net.api;

/**
 * 网络状态
 */
public enum NetworkState {
    NONE,       // 无网络
    CONNECTED   // 已连接
}
