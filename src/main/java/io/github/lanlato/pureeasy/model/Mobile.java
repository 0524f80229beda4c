/*
 * Holds the location details for one phone number as plain strings, with getters, setters and
 * debug text; values are stored exactly as given.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 号码归属地实体类
 */
public class Mobile {
    private String province;    // 省份
    private String city;        // 城市
    private String areaCode;    // 区号
    private String zip;         // 邮编
    private String company;     // 运营商
    private String card;        // 卡类型


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    /**
     * areaCode is labelled areacode, and the other labels match their fields. Any field that was
     * never set prints as null inside the quotes, for example zip='null'.
     */
    @Override
    public String toString() {
        return "Mobile{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", areacode='" + areaCode + '\'' +
                ", zip='" + zip + '\'' +
                ", company='" + company + '\'' +
                ", card='" + card + '\'' +
                '}';
    }
}
