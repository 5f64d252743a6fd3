/*
 * Mutable holder for ten stage values, each a String with its own getter and setter. Numbers,
 * dates and ratios such as count, price, dayNum, startTime, endTime and proPortion are all kept as
 * text, so any arithmetic or comparison needs parsing by the caller.
 */
package com.fenronia.sjt.bean;

public class Stage_Bean {

    private String content;
    /**
     * Stays null until set. count, dayNum and price are text, so a value like "3" must be parsed,
     * and a non-numeric one fails that parse.
     */
    private String count;
    private String dayNum;
    private String deliveryUnit;
    /**
     * Times are plain strings with no format check, and nothing here ensures that startTime comes
     * before endTime.
     */
    private String endTime;
    private String inspected;
    private String price;
    private String proPortion;
    private String startTime;
    private String title;

    public String getContent() {
        return content;
    }

    /**
     * Each setter stores what it is given, including null or an empty string, without checks.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getDeliveryUnit() {
        return deliveryUnit;
    }

    public void setDeliveryUnit(String deliveryUnit) {
        this.deliveryUnit = deliveryUnit;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInspected() {
        return inspected;
    }

    public void setInspected(String inspected) {
        this.inspected = inspected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProPortion() {
        return proPortion;
    }

    public void setProPortion(String proPortion) {
        this.proPortion = proPortion;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
