/*
 * Holds a reply as a list of entries, each carrying an id, a title and a content string through
 * plain getter and setter pairs; no member checks, converts or copies what it is given.
 */
package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Credit-dynamic marquee reply: the titles it scrolls and the content each one opens.
 */
public class HomeHorseBean {

    /**
     * Null until setList runs, so readers must handle a missing list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
