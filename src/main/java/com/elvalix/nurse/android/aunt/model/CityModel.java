/*
 * City entry carrying only its display name.
 */
package com.elvalix.nurse.android.aunt.model;

public class CityModel {

	public String name;

}
