package com.elvalix.nurse.android.aunt.model;

import java.util.List;

/**
 * 分成详情结果
 */
public class PushMoneyListPageResModel {
    /**
     * 总记录数
     */
    public String total;
    /**
     * 当前页
     */
    public String page;
    /**
     * 每页记录数
     */
    public String pagesize;
    /**
     * 总页数
     */
    public String totalPage;
    /**
     * 推荐详细列表
     */
    public List<RecommendResModel> datas;
}
