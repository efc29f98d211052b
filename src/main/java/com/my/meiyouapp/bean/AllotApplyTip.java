/*
 * Holds a shortage indicator and a tip text as strings. The indicator is never parsed here, so
 * callers compare its raw text themselves.
 */
package com.my.meiyouapp.bean;

public class AllotApplyTip {

    private String is_shortage;
    private String tips_desc;

    public String getIs_shortage() {
        return is_shortage;
    }

    public void setIs_shortage(String is_shortage) {
        this.is_shortage = is_shortage;
    }

    public String getTips_desc() {
        return tips_desc;
    }

    public void setTips_desc(String tips_desc) {
        this.tips_desc = tips_desc;
    }
}
