/*
 * Carries the aunt's work types as one string value.
 */
package com.elvalix.nurse.android.aunt.model;

public class GetAuntWorkTypeResModel {
    /**
     * 工种ID
     */
    public String workTypes;
}
