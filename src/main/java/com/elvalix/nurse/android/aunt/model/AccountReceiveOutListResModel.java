/*
 * One page of account income and expense records; the paging counters arrive as strings and datas
 * holds the page's rows.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

/**
 * 账户收支明细记录返回结果
 */
public class AccountReceiveOutListResModel {

    public String total;

    public String pagesize;

    public String totalPage;

    public String page;

    public List<IncomeModel> datas;
}
