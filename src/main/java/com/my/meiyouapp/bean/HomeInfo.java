/*
 * Gathers the data for a home screen, all read-only. It holds a banner object and a list of new
 * banners, each with a link, share status and image. It also holds the direct parent agent's
 * avatar, names and phone, a contact phone with working hours, and a list of exchange types given
 * by id and name.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class HomeInfo {
    private BannerListBean banner_list;
    private List<NewBanner> new_banner;
    private DirectParentInfoBean direct_parent_info;
    private ContentPhoneBean content_phone;
    private List<ExchangeTypeBean> exchange_type;

    public BannerListBean getBanner_list() {
        return banner_list;
    }

    public List<NewBanner> getNew_banner() {
        return new_banner;
    }

    public DirectParentInfoBean getDirect_parent_info() {
        return direct_parent_info;
    }

    public ContentPhoneBean getContent_phone() {
        return content_phone;
    }

    public List<ExchangeTypeBean> getExchange_type() {
        return exchange_type;
    }

    /**
     * Declares no fields, so an instance carries no data.
     */
    public static class BannerListBean {
    }

    public static class NewBanner {
        private String link_url;
        /**
         * Kept as a string; getShare_status returns it unchanged.
         */
        private String share_status;
        private String image_url;

        public String getLink_url() {
            return link_url;
        }

        public String getShare_status() {
            return share_status;
        }

        public String getImage_url() {
            return image_url;
        }
    }

    /**
     * Holds one parent record, not a list, while the new banners and exchange types are lists.
     */
    public static class DirectParentInfoBean {
        private String avatar;
        private String realname;
        private String agent_name;
        private String tel;

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getTel() {
            return tel;
        }
    }

    public static class ContentPhoneBean {
        private String work_time;
        private String phone;

        public String getWork_time() {
            return work_time;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Each type pairs an id with a display name, both strings.
     */
    public static class ExchangeTypeBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
