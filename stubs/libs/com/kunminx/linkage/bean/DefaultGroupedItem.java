/*
 * Stand-in for the kunminx linkage-recyclerview library (not served here): one entry of the
 * linked list, either a group header or a child item that names its group.
 */
package com.kunminx.linkage.bean;

public class DefaultGroupedItem {

    public boolean isHeader;
    public String header;
    public ItemInfo info;

    /** A group header with its title. */
    public DefaultGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    /** A child item; its group is info.getGroup(). */
    public DefaultGroupedItem(ItemInfo info) {
        this.isHeader = false;
        this.info = info;
    }

    /** The group this entry belongs to. */
    public String getGroup() {
        return isHeader ? header : (info == null ? null : info.getGroup());
    }

    public static class ItemInfo {
        private String title;
        private String group;
        private String content;

        public ItemInfo(String title, String group, String content) {
            this.title = title;
            this.group = group;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public String getGroup() {
            return group;
        }

        public String getContent() {
            return content;
        }
    }
}
