package com.my.meiyouapp.ui.help;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import butterknife.BindView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.BaseActivity;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * desc: 意见反馈详情界面
 */
public class FeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.html_text)
    HtmlTextView htmlText;

    private String detail;

    public static void show(Context context) {
        context.startActivity(new Intent(context, FeedbackDetailActivity.class));
    }

    /**
     * The detail string is unescaped once by translation and then parsed as HTML, so markup meant
     * to render must arrive escaped twice.
     */
    public static void show(Context context, String detail) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setDetailInfo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setDetailInfo(intent);
    }

    /**
     * Reads from the intent it is given, not getIntent(), because onNewIntent does not replace the
     * activity's stored intent.
     */
    private void setDetailInfo(Intent intent) {
        detail = intent.getStringExtra("detail");
        // show(context) puts no detail in the intent; the page then stays empty.
        if (detail == null) {
            return;
        }
        Spanned spanned = Html.fromHtml(translation(detail));
        htmlText.setHtml(spanned.toString(), new HtmlHttpImageGetter(htmlText, "", true));
    }

    /**
     * Decodes &amp; last, so "&amp;lt;" becomes "&lt;" and not "<". Example: "&amp;lt;b&amp;gt;x"
     * becomes "&lt;b&gt;x", Html.fromHtml turns that into the text "<b>x", and setHtml renders a
     * bold x.
     */
    private String translation(String source) {
        return source.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                .replace("&quot;", "\"").replace("&copy;", "©");
    }
}
