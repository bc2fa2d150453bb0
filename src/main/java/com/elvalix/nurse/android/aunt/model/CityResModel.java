/*
 * Service city id and site name with its position as nullable Double longitude and latitude.
 */
package com.elvalix.nurse.android.aunt.model;

public class CityResModel {

    /**
     * 服务城市id
     */
    public String cityId;

    /**
     * 百度地图百度坐标系经度
     */
    public Double locationLongitude;

    /**
     * 百度地图百度坐标系纬度
     */
    public Double locationLatitude;

    /**
     * 地址名称
     */
    public String siteName;
}
