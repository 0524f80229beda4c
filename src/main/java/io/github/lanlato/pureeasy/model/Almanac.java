/*
 * Holds one day's almanac data as plain strings. AlmanacApi.parseAlmanac fills it from the service
 * reply, and callers read it through the getters; no value is validated or converted.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 日历实体类
 */
public class Almanac {
    /**
     * Year, month and day come from splitting the reply's date on hyphens, so they keep whatever
     * digits the service sent.
     */
    private String year;        // 年份
    private String month;       // 月份
    private String day;         // 日期
    /**
     * A single display string built from the lunar year, the animal year and the lunar day.
     */
    private String lunarDate;   // 阴历
    private String weekday;     // 星期几
    private String suit;        // 宜
    private String avoid;       // 忌

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getSuit() {
        return suit;
    }

    public void setSuit(String suit) {
        this.suit = suit;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }
}
