/*
 * Groups IncomeDetail items under one category name for flat, list-style access. The name counts
 * as item 0 and the details follow it.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IncomeDetailCategory implements Serializable {
    private String mCategoryName;

    private List<IncomeDetail> incomeDetails = new ArrayList<>();

    public IncomeDetailCategory(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void addItem(IncomeDetail incomeMonth) {
        incomeDetails.add(incomeMonth);
    }
    public void add(List<IncomeDetail> incomeMonthList) {
        incomeDetails.addAll(incomeMonthList);
    }
    public List<IncomeDetail> getIncomeMonths() {
        return incomeDetails;
    }

    /**
     * Index 0 returns the category name, and index i returns detail i-1. For example, with two
     * details the count is 3 and index 2 gives the second detail, while index 3 throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int index) {
        return index == 0 ? mCategoryName : incomeDetails.get(index - 1);
    }

    /**
     * Adds one for the name row, so an empty category still reports 1.
     */
    public int getItemCount() {
        return incomeDetails.size() + 1;
    }

}
