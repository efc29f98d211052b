/*
 * Holds a contract-signing indicator and a contract URL as plain strings. Nothing links the two
 * fields, so a URL may be present or absent whatever the indicator holds.
 */
package com.my.meiyouapp.bean;

public class BindPhone {

    private String is_sign_contract;
    private String sign_contract_url;

    public String getIs_sign_contract() {
        return is_sign_contract;
    }

    public void setIs_sign_contract(String is_sign_contract) {
        this.is_sign_contract = is_sign_contract;
    }

    public String getSign_contract_url() {
        return sign_contract_url;
    }

    public void setSign_contract_url(String sign_contract_url) {
        this.sign_contract_url = sign_contract_url;
    }
}
