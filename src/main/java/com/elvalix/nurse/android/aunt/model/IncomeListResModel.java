/*
 * One page of income rows with the total page count.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class IncomeListResModel {
    public Integer totalPage;
    public List<IncomeDetailItemResModel> nSIncomeOutLayDetailList;
}
