/*
 * Pairs the screen with its presenter: each presenter method takes a prepared RequestBody and
 * starts one request. Each View method receives the matching response: the product list, the agent
 * check, or the submit result.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.bean.AllotFriend;
import com.my.meiyouapp.bean.VerifyAgentInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface AllocationFriendsContact {

    /**
     * The activity builds each body with NetUtil.parseJson from a JSONObject.
     */
    interface Presenter extends IBasePresenter{

        /**
         * 获取补货信息
         *
         * @param jsonParam 请求参数
         */
        void getReplenishInfo(RequestBody jsonParam);

        /**
         * 校验代理信息
         *
         * @param jsonParam 请求参数
         */
        void verifyAgentInfo(RequestBody jsonParam);

        /**
         * 提交调货
         *
         * @param jsonParam 请求参数
         */
        void allotFriendPost(RequestBody jsonParam);
    }

    /**
     * AllocationFriendsPresenter calls these on the main thread, and only after a successful
     * response.
     */
    interface View extends IBaseView<Presenter>{

        /**
         * 显示补货信息
         *
         */
        void showReplenishInfo(AllotFriend value);


        /**
         * 统一显示提交成功提醒
         *
         * @param value 提交成功的返回
         */
        void showCommitSuccess(AllotApplyTip value);


        /**
         * 统一显示校验成功提醒
         *
         * @param value 校验成功的返回
         */
        void checkSuccess(VerifyAgentInfo value);
    }
}
