/*
 * Wraps the list of work types.
 */
package com.elvalix.nurse.android.aunt.model;

import java.util.List;

public class WorkTypeResModel {
    public List<WorkTypeModel> workTypes;
}
