/*
 * Holds one page of news items and the total page count. Each item has an id, an HTML page URL, a
 * forward status, an image URL, a title and a creation time.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class IndustryNews {
    private List<NewsListBean> news_list;
    private int page_count;

    public List<NewsListBean> getNews_list() {
        return news_list;
    }

    public int getPage_count() {
        return page_count;
    }

    public static class NewsListBean {
        private String news_id;
        private String html_url;
        /**
         * A string flag returned as is by getForward_status; no parsing happens here.
         */
        private String forward_status;
        private String image_url;
        private String title;
        private String create_time;

        public String getNews_id() {
            return news_id;
        }

        public String getHtml_url() {
            return html_url;
        }

        public String getForward_status() {
            return forward_status;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
