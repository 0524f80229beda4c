/*
 * Holds the dictionary entry for one Chinese character as plain strings, covering pinyin, wubi,
 * radical, stroke count and meaning. WordCallback delivers it to callers.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 汉字实体类
 */
public class Word {
    private String character;       // 汉字
    private String pinyin;          // 拼音
    private String wubi;            // 五笔
    private String radical;         // 部首
    /**
     * The stroke count is kept as text, so it must be parsed before it is compared numerically.
     */
    private String strokes;         // 笔画
    private String explanation;     // 解释/意思

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getWubi() {
        return wubi;
    }

    public void setWubi(String wubi) {
        this.wubi = wubi;
    }

    public String getRadical() {
        return radical;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public String getStrokes() {
        return strokes;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    /**
     * The debug labels differ from the field names: character shows as zi, radical as bushou,
     * strokes as bihua and explanation as jijie. Pinyin and wubi keep their own names.
     */
    @Override
    public String toString() {
        return "Word{" +
                "zi='" + character + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", wubi='" + wubi + '\'' +
                ", bushou='" + radical + '\'' +
                ", bihua='" + strokes + '\'' +
                ", jijie='" + explanation + '\'' +
                '}';
    }
}
