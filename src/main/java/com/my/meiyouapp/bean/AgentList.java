/*
 * Wraps a list of agents, each given by a user token, a real name and a phone number.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class AgentList {
    private List<AgentListBean> agent_list;

    public List<AgentListBean> getAgent_list() {
        return agent_list;
    }

    /**
     * Static nested, so entries exist without an AgentList instance; all three fields are
     * read-only strings.
     */
    public static class AgentListBean {
        private String user_token;
        private String realname;
        private String tel;

        public String getUser_token() {
            return user_token;
        }

        public String getRealname() {
            return realname;
        }

        public String getTel() {
            return tel;
        }
    }
}
