/*
 * Plain holder of one news item's title, date, author name and picture address. Nothing here
 * checks or converts the strings, so each field stays null until its setter runs.
 */
package com.mirito.zhipei.NetWork.respond;

/**
 * A news reply; News5Adapter shows its DataBean rows.
 */
public class GetNewsData {

    /**
     * The class is static, so a row can be built with new GetNewsData.DataBean() and no outer
     * object, as the adapter test does.
     */
    public static class DataBean {
        private String title;
        private String date;
        private String author_name;
        private String thumbnail_pic_s;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getThumbnail_pic_s() {
            return thumbnail_pic_s;
        }

        public void setThumbnail_pic_s(String thumbnail_pic_s) {
            this.thumbnail_pic_s = thumbnail_pic_s;
        }
    }
}
