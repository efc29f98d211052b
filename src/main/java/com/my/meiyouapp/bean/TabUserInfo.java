/*
 * Holds a list of TrainCategory entries, read through its one getter.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class TabUserInfo {
    private List<TrainCategory> train_category;

    public List<TrainCategory> getTrain_category() {
        return train_category;
    }
}
