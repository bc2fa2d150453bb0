/*
 * Option lists for forms: cities, nations, native places, education levels and skills as plain
 * lists, and work types as id and name pairs.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class GetConfigResModel {

    public List<CityModel> cityList;
    public List<String> nationList;
    public List<String> nativeList;
    public List<String> eduStateList;
    public List<String> workSkillList;
    public List<WorkTypeModel> workTypeList;

    /**
     * Element of workTypeList, separate from the top level WorkTypeModel, which uses an Integer
     * id.
     */
    public static class WorkTypeModel {
        /**
         * 工种ID
         */
        public String id;
        /**
         * 工种名称
         */
        public String name;
    }

}
