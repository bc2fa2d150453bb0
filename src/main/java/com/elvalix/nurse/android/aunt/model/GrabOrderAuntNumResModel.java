/*
 * Two counters, total and count, both delivered as strings.
 */
package com.elvalix.nurse.android.aunt.model;

public class GrabOrderAuntNumResModel {
    public String total;
    public String count;
}
