/*
 * Holds one selected article's title, source and link as strings, with getters, setters and debug
 * text.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 微信精选文章实体类
 */
public class WeChatArticle {
    private String title;   // 标题
    private String source;  // 来源
    private String url;     // URL

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The label reads WeChat, and the fields print in reverse declaration order: url, source, then
     * title.
     */
    @Override
    public String toString() {
        return "WeChat{" +
                "url='" + url + '\'' +
                ", source='" + source + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
