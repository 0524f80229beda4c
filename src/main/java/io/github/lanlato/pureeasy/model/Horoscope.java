/*
 * Holds one day's horoscope for a sign. Every value, including the indices and the lucky number,
 * is kept as the string the service returned. HoroscopeApi.parseHoroscope fills the instance
 * through the setters, which are interleaved with the getters.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 星座实体类
 */
public class Horoscope {

    /**
     * There is no getter for name; it is written by parseHoroscope and read only by toString.
     */
    private String name;        // 星座名称
    /**
     * Filled from the reply's QFriend field, and its getter and setter use the QFriend spelling to
     * match.
     */
    private String qFriend;     // 速配星座
    /**
     * Filled from the reply's all field.
     */
    private String overall;     // 综合指数
    private String color;       // 幸运颜色
    private String datetime;    // 日期
    private String health;      // 健康指数
    private String love;        // 爱情指数
    private String money;       // 财运指数
    /**
     * Stored as text, so it must be parsed before any numeric use.
     */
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

    public void setQFriend(String qFriend) {
        this.qFriend = qFriend;
    }

    public String getColor() {
        return color;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHealth() {
        return health;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getLove() {
        return love;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getMoney() {
        return money;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getNumber() {
        return number;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSummary() {
        return summary;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWork() {
        return work;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWork(String work) {
        this.work = work;
    }

    /**
     * Labels follow the reply's field names, so overall shows as all and qFriend as QFriend.
     * Fields appear in exactly the reverse of their declaration order, from work back to name.
     */
    @Override
    public String toString() {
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
