package com.elvalix.nurse.android.aunt.model;

/**
 * 收款码返回结果
 *
 */
public class ShouKuanCodeResModel {

    /**
     * 纯粹收款二维码url
     */
    public String codeUrl;
}
