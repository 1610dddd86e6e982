/*
 * Groups IncomeMonth items under one category name for flat, list-style access. The name is item 0
 * and the months follow it in the order they were added.
 */
package com.bellalia.edc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IncomeMonthCategory implements Serializable {
    private String mCategoryName;

    private List<IncomeMonth> incomeMonths = new ArrayList<>();

    public IncomeMonthCategory(String categoryName) {
        this.mCategoryName = categoryName;
    }

    public String getmCategoryName() {
        return mCategoryName;
    }

    public void addItem(IncomeMonth incomeMonth) {
        incomeMonths.add(incomeMonth);
    }
    public void add(List<IncomeMonth> incomeMonthList) {
        incomeMonths.addAll(incomeMonthList);
    }
    public List<IncomeMonth> getIncomeMonths() {
        return incomeMonths;
    }

    /**
     * Index 0 returns the name, and any other index i returns month i-1. With three months, index
     * 3 gives the last month and index 4 throws.
     */
    public Object getItem(int index) {
        return index == 0 ? mCategoryName : incomeMonths.get(index - 1);
    }

    /**
     * The count includes the name row, so an empty category reports 1.
     */
    public int getItemCount() {
        return incomeMonths.size() + 1;
    }

}
