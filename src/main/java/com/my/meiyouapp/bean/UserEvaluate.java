/*
 * Holds one page of Evaluate entries with the page count and three totals kept as strings: all,
 * good and bad evaluations. No total is computed from the list here.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class UserEvaluate {
    private List<Evaluate> list;
    private int page_count;
    private String all_evaluate;
    private String good_evaluate;
    private String bad_evaluate;

    public List<Evaluate> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public String getAll_evaluate() {
        return all_evaluate;
    }

    public String getGood_evaluate() {
        return good_evaluate;
    }

    public String getBad_evaluate() {
        return bad_evaluate;
    }
}
