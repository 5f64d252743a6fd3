/*
 * Holds company registration details as ten plain string fields with getters and setters. It is
 * Serializable, so an instance can be written with Java serialization, for example as an Intent
 * extra. Field names keep the underscored keys from the comment, and none of the values are parsed
 * or checked.
 */
package com.fenronia.sjt.bean;

import java.io.Serializable;

/**
 * Serializable only through Java's default mechanism. Every field is a String, so the whole object
 * serialises without custom code.
 */
public class CompanyUploadInfoBean implements Serializable {
    /**
     *  "name": "公司名称"
     "address": "注册地址"
     "business": "经营范围"
     "captial": "注册资本"
     "establish_date": "成立日期"
     "addrenamess": "所属地区"
     "person": "法人代表"
     "reg_num": "注册号"
     "request_id": "请求唯一标识码"
     "valid_period": "核准日期"
     *
     */

    private String name;
    private String address;
    private String business;
    /**
     * Spelled as in the key list above, and kept that way. Renaming the field or its accessors
     * would break code that uses these names.
     */
    private String captial;
    /**
     * Dates stay as text, as given. Nothing here parses establish_date or valid_period.
     */
    private String establish_date;
    private String addrenamess;
    private String person;
    private String reg_num;
    /**
     * Holds the request id from the key list, separate from the company data itself.
     */
    private String request_id;
    private String valid_period;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCaptial() {
        return captial;
    }

    public void setCaptial(String captial) {
        this.captial = captial;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public String getAddrenamess() {
        return addrenamess;
    }

    public void setAddrenamess(String addrenamess) {
        this.addrenamess = addrenamess;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getValid_period() {
        return valid_period;
    }

    public void setValid_period(String valid_period) {
        this.valid_period = valid_period;
    }
}
