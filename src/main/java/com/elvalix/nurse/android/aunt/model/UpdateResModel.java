package com.elvalix.nurse.android.aunt.model;

/**
 * @description 阿姨个人信息修改
 */
public class UpdateResModel {
}
