package io.github.lanlato.pureeasy.model;

/**
 * 星座实体类
 */
public class Horoscope {

    /**
     * Index values and the lucky number stay strings exactly as sent; nothing here parses them.
     */
    private String name;        // 星座名称
    /**
     * Filled from the JSON key QFriend.
     */
    private String qFriend;     // 速配星座
    /**
     * Filled from the JSON key all.
     */
    private String overall;     // 综合指数
    private String color;       // 幸运颜色
    private String datetime;    // 日期
    private String health;      // 健康指数
    private String love;        // 爱情指数
    private String money;       // 财运指数
    private String number;      // 幸运数字
    private String summary;     // 概述
    private String work;        // 工作指数

    public String getQFriend() {
        return qFriend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverall() {
        return overall;
    }

    public void setQFriend(String o) {
        qFriend = o;
    }

    public String getColor() {
        return color;
    }

    public void setOverall(String o) {
        overall = o;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setColor(String o) {
        color = o;
    }

    public String getHealth() {
        return health;
    }

    public void setDatetime(String o) {
        datetime = o;
    }

    public String getLove() {
        return love;
    }

    public void setHealth(String o) {
        health = o;
    }

    public String getMoney() {
        return money;
    }

    public void setLove(String o) {
        love = o;
    }

    public String getNumber() {
        return number;
    }

    public void setMoney(String o) {
        money = o;
    }

    public String getSummary() {
        return summary;
    }

    public void setNumber(String o) {
        number = o;
    }

    public String getWork() {
        return work;
    }

    public void setSummary(String o) {
        summary = o;
    }

    public void setWork(String o) {
        work = o;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys rather than the field names, so overall prints as all.
        return "Horoscope{" +
                "work='" + work + '\'' +
                ", summary='" + summary + '\'' +
                ", number='" + number + '\'' +
                ", money='" + money + '\'' +
                ", love='" + love + '\'' +
                ", health='" + health + '\'' +
                ", datetime='" + datetime + '\'' +
                ", color='" + color + '\'' +
                ", all='" + overall + '\'' +
                ", QFriend='" + qFriend + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
