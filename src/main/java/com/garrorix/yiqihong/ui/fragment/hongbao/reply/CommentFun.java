/*
 * Opens a translucent full-screen dialog for typing a comment or reply and passes non-blank text
 * back to the caller. inputComment records the anchor view's screen position. showInputComment
 * then builds the dialog and reports through a CommentDialogListener: onShow fires 300 ms after
 * showing, onClickPublish on a submit tap, and onDismiss on a tap on the outer container. The
 * listener that inputComment supplies scrolls the list so the anchor sits just above the input
 * box, checks the text, and forwards it to InputCommentListener.onCommitComment before closing the
 * dialog.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.reply;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class CommentFun {

    public static final int KEY_COMMENT_SOURCE_COMMENT_LIST = -200162;

    public static void inputComment(final Activity activity, final String toName, final RecyclerView recyclerView, final View anchorView, final InputCommentListener listener) {
        String hint = MousekeTools.getTextFromResId(R.string.talk_about);
        // 获取控件在屏幕上的坐标
        final int[] location = new int[2];
        // location stays {0, 0} when recyclerView is null. anchorView is read only when a list is
        // given, here and in onShow, so it may be null when there is no list.
        if (recyclerView != null) {
            anchorView.getLocationOnScreen(location);
        }

        showInputComment(activity, hint, toName, new CommentDialogListener() {
            @Override
            public void onShow(int[] loc) {
                if (recyclerView != null && anchorView.getId() != R.id.foot_news_details_rate) {
                    int anchorHeight = anchorView.getHeight();
                    // Scrolls by the anchor's bottom minus the input box's top. For example, an
                    // anchor at y 1200 with height 100 and the input at y 900 scroll 400 px, so
                    // the anchor ends just above the input. An anchor with id
                    // foot_news_details_rate is never scrolled.
                    recyclerView.smoothScrollBy(0, location[1] + anchorHeight - loc[1]);
                }
            }

            @Override
            public void onClickPublish(Dialog dialog, EditText dialogEditText, TextView dialogTvSubmit) {
                String content = dialogEditText.getText().toString();
                // Whitespace-only text counts as empty. The toast shows and the dialog stays open
                // with submit still clickable.
                if (content.trim().equals("")) {
                    Toast.makeText(activity,"评论不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                // 发布前防护住提交按钮
                dialogTvSubmit.setClickable(false);
                // 设置评论回调
                if (listener != null) {
                    listener.onCommitComment(content);
                }

                // The dialog closes only after the callback. Each inputComment call builds a new
                // dialog, so the disabled button is never reused.
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 展示输入评论对话框
     */
    private static Dialog showInputComment(final Activity activity, CharSequence title, String toName, final CommentDialogListener listener) {




        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_input_reply);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null){
                    listener.onDismiss();
                }

            }
        });
        final EditTextRegular dialogEditText = (EditTextRegular) dialog.findViewById(R.id.dialog_input_content);
        dialogEditText.setHint(title);
        // A non-empty toName replaces the title hint with "@name:".
        if (toName != null && !toName.isEmpty()){
        dialogEditText.setHint("@"+toName+":");}
        final TextViewRegular dialogTvSubmit = (TextViewRegular) dialog.findViewById(R.id.dialog_input_submit);
        dialogTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPublish(dialog, dialogEditText, dialogTvSubmit);
                }
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // The delay lets the dialog lay out, so getLocationOnScreen returns the input box's real
        // position. new Handler() uses the calling thread's looper, so this method must run on the
        // UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // 回调对话框显示成功(回传底部Y坐标)
                    int[] location = new int[2];
                    dialog.findViewById(R.id.dialog_input_layout).getLocationOnScreen(location);
                    listener.onShow(location);
                }
            }
        }, 300);
        return dialog;
    }


    /**
     * Has empty default bodies, so callers override only the callbacks they need.
     */
    public static class InputCommentListener {
        public void onCommitComment(String content) {

        }

        public void onCommitCommentChild(String content) {

        }
    }


    public interface CommentDialogListener {
        void onShow(int[] loc);

        void onClickPublish(Dialog dialog, EditText dialogEditText, TextView dialogTvSubmit);

        void onDismiss();
    }
}
