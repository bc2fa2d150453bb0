/*
 * Generic response envelope: a code and a message beside a payload of type T.
 */
package com.elvalix.nurse.android.aunt.model;

public class BaseResModel<T> {

    public String code;
    public String message;
    public T data;

}
