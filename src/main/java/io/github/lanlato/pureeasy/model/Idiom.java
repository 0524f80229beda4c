/*
 * Holds one idiom's details as plain strings. Each field has a getter and a setter, and no value
 * is checked or converted.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 成语实体类
 */
public class Idiom {
    private String pinyin;
    private String explanation;
    private String origin;
    private String example;
    private String grammar;
    private String synonym;
    private String translation;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    /**
     * The debug labels differ from the field names: explanation shows as chengyujs, origin as
     * from_, grammar as yufa, synonym as tongyi and translation as fanyi. Pinyin and example keep
     * their own names, and unset fields print as null.
     */
    @Override
    public String toString() {
        return "Idiom{" +
                "pinyin='" + pinyin + '\'' +
                ", chengyujs='" + explanation + '\'' +
                ", from_='" + origin + '\'' +
                ", example='" + example + '\'' +
                ", yufa='" + grammar + '\'' +
                ", tongyi='" + synonym + '\'' +
                ", fanyi='" + translation + '\'' +
                '}';
    }
}
