/*
 * Work type with an Integer id, unlike the string id in AuntWorkTypeResModel.
 */
package com.elvalix.nurse.android.aunt.model;

public class WorkTypeModel {

    /**
     * 工种ID
     */
    public Integer id;
    /**
     * 工种名称
     */
    public String name;
}
