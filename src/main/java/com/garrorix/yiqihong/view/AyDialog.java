/*
 * Builds a horizontally centred AlertDialog and replaces its content with a custom layout holding
 * a title, a message, a progress bar and ok/cancel labels. Static helpers create an instance, call
 * show(), then adjust buttons, listeners and cancelability. That order matters: show() creates dlg
 * and inflates the views, so hideCancelBtn and dialogNeverDismiss do nothing before it, and direct
 * use of sureTxt fails. setOkTxt takes effect only when called beforehand. Click handlers read
 * listener, lastListener and disMissDefault at click time, so those may be set after show().
 */
package com.garrorix.yiqihong.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.view.progressbar.FlikerProgressBar;

/**
 * 自定义的Dialog。避免了AlertDialog靠左显示
 */
public class AyDialog {
    /**
     * Used by AlertDialog.Builder and View.inflate inside show().
     */
    private Context context;
    /**
     * Values for the position argument of the three-argument show(), which forwards it to
     * initMainLayout.
     */
    public static final int gravity_Left = 1;
    public static final int gravity_Center = 2;
    public static final int gravity_Right = 3;
    /**
     * Null until show() runs; each show() call replaces it with a new dialog.
     */
    public AlertDialog dlg;
    private LinearLayout layoutMain;
    private TextView messageTxt;
    private TextView titleTxt;

    /**
     * Single-action callback; when set, an ok click also relabels the ok button and hides cancel
     * before calling it.
     */
    AyDialogListener listener;
    /**
     * Two-way callback: on ok it runs after listener, and on cancel it runs after the dialog is
     * dismissed.
     */
    AyDialogLastListener lastListener;

    TextView sureTxt, cancelTxt;

    /**
     * Custom ok label, read only while show() inflates the views; null or empty keeps the layout's
     * own text.
     */
    String okTxt;
    FlikerProgressBar progressBar;

    /**
     * When true, an ok click dismisses the dialog; the download dialogs can set it false so the
     * dialog stays on screen after ok.
     */
    boolean disMissDefault = true;

    public AyDialog(Context context) {
        this.context = context;
    }

    /***
     * 带有确定取消按钮
     */
    public static void showSimpleMsg(Context context, String msg, String okTxt, String cancelTxt, AyDialogLastListener listener) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                msg, AyDialog.gravity_Center);
        // show() swallows exceptions and can leave the labels null; stopping here avoids a
        // NullPointerException when the dialog failed to build.
        if (dialog.sureTxt == null || dialog.cancelTxt == null) {
            return;
        }
        dialog.sureTxt.setText(okTxt);
        dialog.cancelTxt.setText(cancelTxt);
        dialog.setLastListener(listener);
        // Disables back-key and outside-touch cancellation; the ok and cancel labels still close
        // the dialog.
        dialog.dialogNeverDismiss();
    }

    /**
     * ****************************************************
     * 单一按钮的使用
     * ** ****************************************************
     */

    public static void showSimpleMsgOnlyOk(Context context, String msg) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                msg, AyDialog.gravity_Center);
        // Both calls need dlg and cancelTxt from show(); each checks for null, so they have no
        // effect after a failed show().
        dialog.dialogNeverDismiss();
        dialog.hideCancelBtn();
    }

    public static void showSimpleMsg(Context context, String msg) {
        if (context == null) {
            return;
        }
        // No listener and default cancelability: ok and cancel both just dismiss, and the back key
        // also closes the dialog.
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                msg, AyDialog.gravity_Center);
    }

    /**
     * pos is forwarded to show() as its position argument.
     */
    public static void showSimpleMsgOnlyOk(Context context, int pos, String msg) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                msg, pos);
        dialog.dialogNeverDismiss();
        dialog.hideCancelBtn();
    }

    public static void showSimpleMsgOnlyOk(Context context, String pMessage, AyDialogListener listener) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                pMessage, AyDialog.gravity_Center);
        dialog.setListener(listener);
        dialog.dialogNeverDismiss();
        dialog.hideCancelBtn();
    }

    /**
     * Like the overload above but with a caller-supplied title; a null title hides the title view.
     */
    public static void showSimpleMsgOnlyOk(Context context, String title, String pMessage, AyDialogListener listener) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(title,
                pMessage, AyDialog.gravity_Center);
        dialog.setListener(listener);
        dialog.dialogNeverDismiss();
        dialog.hideCancelBtn();
    }

    public static void showSimpleMsg(Context context, String pMessage, AyDialogListener listener) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                pMessage, AyDialog.gravity_Center);
        dialog.setListener(listener);
        dialog.dialogNeverDismiss();
    }

    /**
     * Instance variant for a dialog built with the constructor, so setOkTxt or other settings made
     * beforehand apply.
     */
    public void showOnlyOk(String pMessage) {
        show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                pMessage, AyDialog.gravity_Center);
        dialogNeverDismiss();
        hideCancelBtn();
    }
    /**
     * ****************************************************
     * 打开电话功能
     * ** ****************************************************
     */
    public static void showCallPhoneDialog(final Context context, final String phoneNumber) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        // The dialog object exists, but show() is never reached for a null or empty number, so
        // nothing appears.
        if (phoneNumber == null || phoneNumber.equals("")) {
            return;
        }
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                "您确定拨打" + phoneNumber + "吗？", AyDialog.gravity_Center);
        // A listener set after show() still fires because the ok handler reads the field at click
        // time; the dialog then dismisses because disMissDefault stays true.
        dialog.setListener(new AyDialogListener() {
            @Override
            public void afterClick() {
                MousekeTools.call(phoneNumber, context);
            }
        });
    }

    public static void showCallPhoneDialog(final Context context, String message, String okStr, final String phoneNumber) {
        if (context == null) {
            return;
        }
        AyDialog dialog = new AyDialog(context);
        // Must come before show(), which is where okTxt is copied onto the ok label.
        dialog.setOkTxt(okStr);
        if (phoneNumber == null || phoneNumber.equals("")) {
            return;
        }
        dialog.show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                message, AyDialog.gravity_Center);
        dialog.setListener(new AyDialogListener() {
            @Override
            public void afterClick() {
                MousekeTools.call(phoneNumber, context);
            }
        });
    }

    // ========================= 版本更新弹窗 ===================================

    public void showDownLoadApkOnlyOk(Context context, String pMessage, String title, boolean disMissDefault, AyDialogListener listener) {
        // The context parameter is used only for this null check; the dialog is built with the
        // constructor's context.
        if (context == null) {
            return;
        }
        if (EmptyUtils.isNotEmpty(title)) {
            show(title,
                    pMessage, AyDialog.gravity_Center);
        } else {
            show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                    pMessage, AyDialog.gravity_Center);
        }
        // progressBar is null until show() succeeds, hence the guard before making it visible.
        if (getUpdateBar() != null) {
            getUpdateBar().setVisibility(View.VISIBLE);
        }
        // Passing false keeps the dialog open after ok, so the progress bar stays on screen after
        // the click.
        setDisMissDefault(disMissDefault);
        setListener(listener);
        dialogNeverDismiss();
        hideCancelBtn();
    }

    /**
     * Same as showDownLoadApkOnlyOk but leaves the cancel label visible.
     */
    public void showDownLoadApkSimpleMsg(Context context, String pMessage, String title, boolean disMissDefault, AyDialogListener listener) {
        if (context == null) {
            return;
        }
        if (EmptyUtils.isNotEmpty(title)) {
            show(title,
                    pMessage, AyDialog.gravity_Center);
        } else {
            show(MousekeTools.getTextFromResId(R.string.aydialog_title_tishi),
                    pMessage, AyDialog.gravity_Center);
        }
        if (getUpdateBar() != null) {
            getUpdateBar().setVisibility(View.VISIBLE);
        }
        setDisMissDefault(disMissDefault);
        setListener(listener);
        dialogNeverDismiss();
    }


    /**
     * Requires show() first; cancelTxt is null before it and would throw.
     */
    public void setCancelEnable(boolean enable) {
        cancelTxt.setEnabled(enable);
        cancelTxt.setTextColor(Color.GRAY);
    }

    /**
     * Requires show() first; sureTxt is null before it and would throw.
     */
    public void setOkEnable(boolean enable) {
        sureTxt.setEnabled(enable);
        sureTxt.setTextColor(Color.WHITE);
    }

    public FlikerProgressBar getUpdateBar() {
        return progressBar;
    }

    public void setDisMissDefault(boolean disMissDefault) {
        this.disMissDefault = disMissDefault;
    }

    //------------------------------------------------------------------------------------------
    private void initMainLayout(final int position) {
        layoutMain = (LinearLayout) View.inflate(context, R.layout.aydialog_layout, null);
        messageTxt = (TextView) layoutMain.findViewById(R.id.aydialog_message);
        progressBar = (FlikerProgressBar) layoutMain.findViewById(R.id.flikerProgress);
        titleTxt = (TextView) layoutMain.findViewById(R.id.aydialog_txt_title);
        sureTxt = (TextView) layoutMain.findViewById(R.id.sureTxt);
        cancelTxt = (TextView) layoutMain.findViewById(R.id.cancelTxt);

        // okTxt is copied only here, so it has to be set before show().
        if (!TextUtils.isEmpty(okTxt)) {
            sureTxt.setText(okTxt);
        }

        sureTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // With a single-action listener, the ok label switches to an in-progress text
                    // and cancel disappears before the callback runs.
                    sureTxt.setText("正在更新...");
                    cancelTxt.setVisibility(View.GONE);
                    listener.afterClick();
                }
                if (lastListener != null) {
                    lastListener.clickOk();
                }

                // Dismissal comes last, so both callbacks run while the dialog is still showing.
                if (disMissDefault) {
                    dlg.dismiss();
                }
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel always dismisses, whatever disMissDefault says, and does so before
                // clickCancel runs.
                dlg.dismiss();
                if (lastListener != null) {
                    lastListener.clickCancel();
                }
            }
        });
    }

    public void setLastListener(AyDialogLastListener lastListener) {
        this.lastListener = lastListener;
    }

    public interface AyDialogListener {
        void afterClick();
    }

    public interface AyDialogLastListener {
        void clickOk();

        void clickCancel();
    }

    public void setListener(AyDialogListener listener) {
        this.listener = listener;
    }

    /**
     * False before show() has created dlg.
     */
    public boolean isShowing() {
        if (dlg == null) {
            return false;
        } else {
            return dlg.isShowing();
        }
    }

    public void hideCancelBtn() {
        if (cancelTxt != null)
            cancelTxt.setVisibility(View.GONE);
    }

    /**
     * No-op before show(); afterwards the back key and outside taps no longer close the dialog.
     */
    public void dialogNeverDismiss() {
        if (dlg != null)
            dlg.setCancelable(false);
    }

    /**
     * No-op before show() or when the dialog is already hidden, so repeated calls are harmless.
     */
    public void dismiss() {
        if (dlg != null) {
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
        }
    }

    public void setOkTxt(String okTxt) {
        this.okTxt = okTxt;
    }

    public void show(String title, String message, int position) {
        try {
            // Each call builds a fresh dialog and re-inflates the layout, replacing earlier view
            // references.
            dlg = new AlertDialog.Builder(context).create();
            // The dialog is shown before its window attributes and content are set; setContentView
            // after show() puts the custom layout in place of the AlertDialog's own.
            dlg.show();
            LayoutParams lp = dlg.getWindow().getAttributes();
            // Width wraps the content here; the two-argument show() uses two thirds of the screen
            // instead.
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.alpha = 1.0f;      //透明度
            dlg.getWindow().setAttributes(lp);

            dlg.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            initMainLayout(position);
            // A null title hides the title view, but an empty title stays visible; a null or empty
            // message hides the message view.
            if (title == null) {
                titleTxt.setVisibility(View.GONE);
            } else {
                titleTxt.setText(title);
                titleTxt.setVisibility(View.VISIBLE);
            }

            if (message == null || "".equals(message)) {
                messageTxt.setVisibility(View.GONE);
            } else {
                messageTxt.setText(message);
                messageTxt.setVisibility(View.VISIBLE);
            }
            dlg.setContentView(layoutMain);
        } catch (Exception e) {
            // A failure is logged and leaves dlg and the view fields however far setup got, which
            // is why callers null-check sureTxt and cancelTxt.
            Log.e("AyDialog", "show failed", e);
        }
    }

    public void show(String title, String message) {
        // Same steps as the three-argument show() except for width and position; exceptions here
        // are swallowed without logging.
        try {
            dlg = new AlertDialog.Builder(context).create();
            dlg.show();
            LayoutParams lp = dlg.getWindow().getAttributes();
            // Fixed width of two thirds of the screen: a screen width of 1080 gives 1080*2/3 =
            // 720.
            lp.width = ScreenUtil.getScreenWidth() * 2 / 3;
            lp.alpha = 1.0f;      //透明度
            dlg.getWindow().setAttributes(lp);

            dlg.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            initMainLayout(gravity_Center);
            if (title == null) {
                titleTxt.setVisibility(View.GONE);
            } else {
                titleTxt.setText(title);
                titleTxt.setVisibility(View.VISIBLE);
            }

            if (message == null || "".equals(message)) {
                messageTxt.setVisibility(View.GONE);
            } else {
                messageTxt.setText(message);
                messageTxt.setVisibility(View.VISIBLE);
            }
            dlg.setContentView(layoutMain);
        } catch (Exception e) {

        }
    }
}
