package com.caldanor.liaoyang.city.bean;

import java.util.List;

/**
 * Static pages of one kind (getWebViewHtml, type about or help): a name and the page address for
 * each row.
 */
public class WebHtmlBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
