/*
 * Holds the combined result of the three identity card queries: the number itself, the
 * registration details, and the leak and loss tips. IdCardTask sets the number, and IdCardApi's
 * parse methods set the remaining fields on one shared instance.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 身份证实体类
 */
public class IdCard {
    /**
     * Set from the number the caller supplied, not from any reply.
     */
    private String no;          // 身份证号码
    private String area;        // 户籍地址
    private String sex;         // 性别
    private String birthday;    // 出生日期
    /**
     * Holds the tips text returned by the leak query, unchanged; loss holds the same kind of text
     * from the loss query.
     */
    private String leak;        // 信息泄露查询结果
    private String loss;        // 遗失查询结果

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLeak() {
        return leak;
    }

    public void setLeak(String leak) {
        this.leak = leak;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    /**
     * The label reads IDCard rather than the class name, and unset fields print as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "IDCard{" +
                "no='" + no + '\'' +
                ", area='" + area + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", leak='" + leak + '\'' +
                ", loss='" + loss + '\'' +
                '}';
    }
}
