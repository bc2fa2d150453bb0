/*
 * Serializable data handed to the image viewer: the images, and the index of the one to open
 * first. Each entry records a screen rectangle and an image URL.
 */
package com.elvalix.nurse.android.aunt.widget.darg.model;

import java.io.Serializable;
import java.util.List;

/**
 * 图片列表及其在屏幕上的位置，传给大图浏览
 */
public class PositionModel implements Serializable {
    public List<Position> mList;
    public int index;

    public static class Position implements Serializable {
        public int x;
        public int y;
        public int width;
        public int height;
        public String url;
    }
}
