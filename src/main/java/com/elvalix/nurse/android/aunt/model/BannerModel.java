package com.elvalix.nurse.android.aunt.model;

/**
 * linkType selects which target applies: regulationId for 1, url for 2, skuId for 3.
 */
public class BannerModel {
    public long regulationId;//直播间
    public long skuId;//活动
    public String url;//外跳
    public String title;//标题
    public String imageUrl;//banner 图片地址
    public int linkType;//1，跳转直播间 2为外跳 3为活动
    public String homePageRecommType;
    public String hurl;
    public long id;
}
