/*
 * Result of setting the password, carrying the balance as text.
 */
package com.elvalix.nurse.android.aunt.model;

public class SetPasswordResModel {
    /**
     * 余额
     */
    public String money;
}
