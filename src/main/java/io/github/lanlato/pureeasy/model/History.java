/*
 * Holds one historical event as date and title strings; HistoryEventApi.parseEvents builds one for
 * each entry of the result array.
 */
package io.github.lanlato.pureeasy.model;

/**
 * 历史事件实体类
 */
public class History {
    private String date;
    private String title;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Debug text with both fields quoted; a field that was never set prints as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "History{" +
                "date='" + date + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
