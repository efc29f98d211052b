/*
 * Calls the app's Retrofit login endpoint twice, once with a correct password and once with a
 * wrong one, and feeds each response to an ICommonSubscriber built around a minimal IBaseView.
 * Both callbacks append to one shared StringBuilder. A single assertion can then check that a
 * success reaches onSuccess with the user's name and token, and that a failure reaches the view's
 * onError with the server's msg.
 */
package com.my.meiyouapp.http;

import static org.junit.Assert.assertEquals;

import com.my.meiyouapp.AppTest;
import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.http.api.APIService;
import com.my.meiyouapp.ui.base.improve.IBaseView;
import com.my.meiyouapp.utils.MD5Utils;
import com.my.meiyouapp.utils.NetUtil;
import com.uber.autodispose.AutoDisposeConverter;

import org.json.JSONObject;
import org.junit.Test;

/** 应用自己的网络层（Retrofit + ICommonSubscriber）对替身服务：成功交给 onSuccess，失败把服务器的 msg 交给 onError。 */
public class ICommonSubscriberTest extends AppTest {
    /**
     * Holds every callback in call order. Each login blocks until its callback has run, so the
     * first login's entry always comes first.
     */
    private final StringBuilder seen = new StringBuilder();

    @Test
    public void loginReachesOnSuccessOrOnError() throws Exception {
        login("222222");
        login("999999");
        assertEquals("success 李明 tk-agent-2;error 密码错误;", seen.toString());
    }

    private void login(String pwd) throws Exception {
        // The password is sent as a fixed prefix, then the lowercase MD5 hex of the plain
        // password, then a fixed suffix.
        JSONObject o = new JSONObject().put("tel", "13800000002").put("user_pass", "f258608ad356" + MD5Utils.md5(pwd).toLowerCase() + "my63");
        // blockingSubscribe runs the whole request on the calling thread, so seen is already
        // filled when login returns.
        RetrofitFactory.getRetrofit().create(APIService.class).userLogin(NetUtil.parseJson(o)).blockingSubscribe(new ICommonSubscriber<UserInfo>(view) {
            @Override
            protected void onSuccess(UserInfo u) {
                seen.append("success ").append(u.getName()).append(' ').append(u.getUser_token()).append(';');
            }
        });
    }

    /**
     * Only onError and onNetError write to seen. A transport failure would add a "net" entry,
     * which the expected string does not contain.
     */
    private final IBaseView<Object> view = new IBaseView<Object>() {
        public void setPresenter(Object p) {}
        public <X> AutoDisposeConverter<X> bindAutoDispose() { return null; }
        public void onError(String message, boolean isLoadMore) { seen.append("error ").append(message).append(';'); }
        public void onError(String message) { onError(message, false); }
        public void onNetError(String message, boolean isLoadMore) { seen.append("net ").append(message).append(';'); }
    };
}
