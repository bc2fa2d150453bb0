/*
 * One work type as an id and name pair, both strings.
 */
package com.elvalix.nurse.android.aunt.model;

public class AuntWorkTypeResModel {
    /**
     * 工种ID
     */
    public String id;
    /**
     * 工种名称
     */
    public String name;
}
