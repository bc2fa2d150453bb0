/*
 * Aggregates the aunt detail response: the profile summary in aunt, the extended attributes in
 * auntBasic, skill names as a plain string list, and the self introduction wrapped in its own
 * object. The nested static classes only mirror that nesting of the response and carry no
 * behaviour.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

/**
 * @description 阿姨详细信息返回结果
 */
public class AuntDetailInfoResModel {
    /**
     * 阿姨信息
     */
    public AuntModel aunt;
    /**
     * 阿姨详细信息
     */
    public AuntBasicInfo auntBasic;
    /** 阿姨技能类型 **/
    public List<String> auntSkill;
    /**
     * 阿姨个人简介
     */
    public AuntsSynopsis auntsSynopsis;

    /**
     * Header data of the profile; ordersScores is a nullable Float, while the other counts and
     * totals are strings.
     */
    public static class AuntModel{
        /**
         * 阿姨id
         */
        public String auntId;
        /**
         * 阿姨头像
         */
        public String auntAvatar;
        /**
         * 阿姨姓名
         */
        public String auntName;
        /**
         * 阿姨年龄
         */
        public String auntAge;
        /**
         * 阿姨籍贯
         */
        public String auntNativePlace;
        /**
         * 阿姨分数
         */
        public Float ordersScores;
        /**
         * 根据条件求出阿姨总收入
         */
        public String accountOver;
        /**
         * 根据条件求出阿姨总单量
         */
        public String hisOrder;

        /**
         * 银行卡账户名称
         */
        public String accountName;
    }

    /**
     * Extended attributes, each kept as a string as received; auntNativePlace and auntAge repeat
     * fields also present in AuntModel.
     */
    public static class AuntBasicInfo{

        /**
         * 阿姨星座
         */
        public String auntConstellation;
        /**
         * 阿姨生肖
         */
        public String auntZodiac;
        /**
         * 阿姨身高
         */
        public String auntHeight;
        /**
         * 阿姨体重
         */
        public String auntBodyWeight;
        /**
         * 阿姨民族
         */
        public String auntNation;
        /**
         * 阿姨语言
         */
        public String auntLanguage;
        /**
         * 阿姨宗教信仰
         */
        public String auntReligion;
        /**
         * 阿姨所在城市
         */
        public String locationCity;
        /**
         * 文化程度
         */
        public String auntCulturalLevel;
        /**
         * 阿姨籍贯
         */
        public String auntNativePlace;
        /**
         * 阿姨年龄
         */
        public String auntAge;
        /**
         * 工作类型
         */
        public String workTypes;
        /**
         * 阿姨休息周期
         */
        public String restCycle;
        /**
         * 阿姨婚姻状态
         */
        public String maritalStatus;
        /**
         * 阿姨从业经验
         */
        public String workExperience;
    }

    /**
     * Wraps the single introduction text so the response can nest it as an object.
     */
    public static class AuntsSynopsis{
        /**
         * 阿姨个人简介
         */
        public String auntSynopsis;
    }
}
