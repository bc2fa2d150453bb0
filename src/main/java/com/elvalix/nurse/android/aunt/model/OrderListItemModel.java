package com.elvalix.nurse.android.aunt.model;

/**
 * Serves both the grab list and the my-orders list, so fields filled by one may be null in the
 * other; check before use.
 */
public class OrderListItemModel {
    /* 抢单列表字段--------------------------------------- */
    /**
     * 带隔离服务地址地址的预览
     */
    public String locationCity;
    public String locationArea;
    public String locationAreaVillage;
    /**
     * 订单状态
     */
    public Integer ordersStatus;
    /**
     * 下单时间 时间戳格式
     */
    public Long generateTime;
    /**
     * 服务类别
     */
    public Integer ordersType;
    /**
     * 服务时间 时间戳格式
     */
    public Long serviceTime;
    /**
     * 我的订单 字段------------------------------------
     */
    /**
     * 订单Id
     */
    public String orderId;
    /**
     * 订单编号
     */
    public String ordersNumber;
    /**
     * 抢单字段 客户地址省
     */
    public String locationProvince;
    /**
     * 抢单字段 详细地址
     */
    public String detailAddress;
    /**
     * 抢单字段 纬度
     */
    public Double locationLatitude;
    /**
     * 抢单字段 经度
     */
    public Double locationLongitude;


    /**
     * 阿姨Id---------抢单返回值不用
     */
    public String auntId;

}
