/*
 * List of uploaded skill certificates; the nested class mirrors one list element, an id plus the
 * picture URL.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

/**
 * @description 阿姨证书上传获取
 */
public class CertificateResModel {

    public List<CertificatePicModel> skillCertificates;

    public static class CertificatePicModel{
        /**
         * 证书ID
         */
        public String id;
        /**
         * 阿姨证书照片Url
         */
        public String url;
    }
}
