/*
 * Collects a feedback message and an optional contact detail from two input fields and, when the
 * confirm view is clicked, checks them and packs them into a JSON object. A click first passes the
 * fast-click guard. Then inputCompleted reads and trims both fields into feedMsg and feedWay, and
 * only if it returns true does submit run, so submit depends on that earlier call having filled
 * the fields. The base-class hooks for request type, URL, params and title return 0 or null, and
 * the success and failure callbacks are empty.
 */
package com.garrorix.yiqihong.ui.fragment.myself.feedback;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends LBNormalFragment {


    private String feedMsg;
    private String feedWay;
    @BindView(R.id.fm_feedback_msg)
    EditTextRegular fmFeedbackMsg;
    @BindView(R.id.fm_feedback_way)
    EditTextRegular fmFeedbackWay;
    @BindView(R.id.fm_feedback_ok)
    TextViewRegular fmFeedbackOk;

    @OnClick(R.id.fm_feedback_ok)
    public void onViewClicked() {
        // When isFastClick reports true the click is dropped before any input is read or any JSON
        // is built.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (inputCompleted()) {
            submit();
        }
    }

    /**
     * Puts the message under "content", and puts the contact detail under "way" only when it is
     * non-empty, so an empty contact leaves that key out. A JSONException is printed and the
     * method returns.
     */
    private void submit() {
        JSONObject object = new JSONObject();
        try {
            object.put("content", feedMsg);
            if (!TextUtils.isEmpty(feedWay)) {
                object.put("way", feedWay);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean inputCompleted() {
        // Trimming makes whitespace-only input count as empty: "   " becomes "", which shows the
        // enter_feedback_msg toast and returns false.
        feedMsg = fmFeedbackMsg.getText().toString().trim();
        if (TextUtils.isEmpty(feedMsg)) {
            MousekeTools.showToast(MousekeTools.getTextFromResId(R.string.enter_feedback_msg));
            return false;
        }
        // The contact field is read only after the message passes, and an empty value is still
        // accepted.
        feedWay = fmFeedbackWay.getText().toString().trim();
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_feedback;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String response) {

    }

    @Override
    protected String initTitle() {
        return null;
    }
}
