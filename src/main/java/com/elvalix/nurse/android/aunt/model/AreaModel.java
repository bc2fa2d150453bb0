/*
 * Area entry holding only a string id and a display name.
 */
package com.elvalix.nurse.android.aunt.model;

public class AreaModel {

    public String id;
    public String name;
}
