/*
 * Holds the single video address returned for an aunt.
 */
package com.elvalix.nurse.android.aunt.model;

public class AuntVideoResModel {
    /**
     * 阿姨相关视频地址
     */
    public String videoUrl;
}
