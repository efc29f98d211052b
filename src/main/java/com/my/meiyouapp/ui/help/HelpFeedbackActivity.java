/*
 * Hosts two tabs, help topics and feedback. The feedback tab holds the user's earlier feedback
 * plus a form to send new feedback. The tabs switch by showing one container and hiding the other.
 * At start the screen sends the user token to the presenter, and the presenter's feedbackList
 * callback fills both adapters from one response. Submitting checks both fields, shows a loading
 * dialog and posts the feedback. On success the presenter calls feedbackSuccess, which closes the
 * dialog and finishes the screen.
 */
package com.my.meiyouapp.ui.help;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Feedback;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.help.feedback.UserFeedbackActivity;
import com.my.meiyouapp.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc: 帮助和反馈界面
 */
public class HelpFeedbackActivity extends IBaseActivity<HelpFeedbackContact.Presenter>
        implements HelpFeedbackContact.View {
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedBack;
    @BindView(R.id.remark_input)
    EditText remarkInput;
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_help_list)
    RecyclerView helpList;
    /**
     * false means the help tab is showing and true means the feedback tab is. The click handler
     * changes views only when the tapped tab is not already current.
     */
    private boolean isSelect = false;
    private HelpMessageAdapter helpMessageAdapter;
    private FeedbackMessageAdapter feedbackMessageAdapter;

    public static void show(Context context) {
        context.startActivity(new Intent(context, HelpFeedbackActivity.class));
    }

    @Override
    public void setPresenter(HelpFeedbackContact.Presenter presenter) {
        // A presenter is created only when the argument is null. A non-null argument is not
        // stored, and mPresenter is left as it was.
        if (presenter == null) {
            mPresenter = new HelpFeedbackPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        helpList.setLayoutManager(new LinearLayoutManager(this));
        helpMessageAdapter = new HelpMessageAdapter(this);
        helpList.setAdapter(helpMessageAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackMessageAdapter = new FeedbackMessageAdapter(this);
        recyclerView.setAdapter(feedbackMessageAdapter);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        try {
            // The list request carries only user_token. If building the JSON throws, the exception
            // is only printed, no request is sent, and both lists stay empty.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_token", getUserToken());
            mPresenter.helpFeedback(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void feedbackList(Feedback feedback) {
        // One response feeds both tabs: help_list goes to the help adapter and feedback_list to
        // the history adapter.
        helpMessageAdapter.addAll(feedback.getHelp_list());
        feedbackMessageAdapter.addAll(feedback.getFeedback_list());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @OnClick({R.id.tv_help, R.id.tv_feedback, R.id.commit_feedback, R.id.tv_more_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                if (isSelect) {
                    isSelect = false;
                    // The help tab is marked selected in black, the feedback tab goes back to
                    // normal_text, and only the help container stays visible.
                    tvHelp.setSelected(true);
                    tvHelp.setTextColor(getResources().getColor(R.color.black));
                    tvFeedBack.setSelected(false);
                    tvFeedBack.setTextColor(getResources().getColor(R.color.normal_text));
                    rlHelp.setVisibility(View.VISIBLE);
                    rlFeedBack.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_feedback:
                if (!isSelect) {
                    isSelect = true;
                    // This mirrors the help case: the feedback tab is marked in black and the
                    // feedback container replaces the help container.
                    tvHelp.setSelected(false);
                    tvHelp.setTextColor(getResources().getColor(R.color.normal_text));
                    tvFeedBack.setSelected(true);
                    tvFeedBack.setTextColor(getResources().getColor(R.color.black));
                    rlFeedBack.setVisibility(View.VISIBLE);
                    rlHelp.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_more_feedback:
                UserFeedbackActivity.show(this);
                break;
            case R.id.commit_feedback:
                // Both inputs are trimmed, so text made only of spaces fails the check. The remark
                // is checked first, so when both fields are empty only the reason prompt appears.
                String remark = remarkInput.getText().toString().trim();
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    showMessage("请输入反馈原因");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入联系方式");
                    return;
                }
                // The dialog opens before the request, and feedbackSuccess hides it.
                showLoadingDialog("提交中...");
                try {
                    JSONObject object = new JSONObject();
                    object.put("user_token", getUserToken());
                    object.put("mobile", phone);
                    object.put("content", remark);
                    mPresenter.feedbackPost(NetUtil.parseJson(object));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Runs after the presenter reports a successful post. Because the screen finishes here, the
     * new entry is not added to the list on this screen.
     */
    @Override
    public void feedbackSuccess() {
        hideLoadingDialog();
        showMessage("提交成功");
        finish();
    }
}
