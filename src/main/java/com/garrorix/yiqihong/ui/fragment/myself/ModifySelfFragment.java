/*
 * Lets the signed-in user edit their profile. The form is filled from the locally cached user, sex
 * and birthday are chosen through pickers built once in onInitView, and a newly picked portrait
 * path arrives through onSelectImgResult. Screen updates go through the base class's part-1 hook
 * (new portrait) and part-2 hook (cached profile). Saving first checks the form and builds
 * editeUserBean, then disables the button and uploads a resized portrait if one was picked,
 * writing the returned value into the bean. It then sends the bean, reloads the user, refreshes
 * the RongIM user cache, notifies the activity and goes back. Each error or unsuccessful callback
 * re-enables the button on the main thread and shows its message if there is one.
 */
package com.garrorix.yiqihong.ui.fragment.myself;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.EditeUserBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.pickview.TimePickerView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:编辑信息界面
 */
public class ModifySelfFragment extends LBNormalFragment {

    /**
     * Filled in by ModifySelfFragment_ViewBinding. The my_head, my_sex, my_birthday and btnFl
     * views also send their clicks to onViewClicked.
     */
    @BindView(R.id.my_head)
    ImageView myHead;
    @BindView(R.id.my_name)
    EditTextRegular myName;
    @BindView(R.id.my_id)
    TextViewRegular myId;
    @BindView(R.id.my_sex)
    TextViewRegular mySex;
    @BindView(R.id.my_birthday)
    TextViewRegular myBirthday;
    @BindView(R.id.my_sign)
    EditTextRegular mySign;
    @BindView(R.id.my_weibo)
    TextViewRegular myWeibo;
    @BindView(R.id.btnFl)
    FrameLayout btnFl;
    @BindView(R.id.sureTxt)
    TextViewRegular sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView indicator;

    /**
     * Set by the host. While it is null, tapping the portrait does nothing.
     */
    private SelectImgListener selectImgListener;

    public void setSelectImgListener(SelectImgListener listener) {
        selectImgListener = listener;
    }

    /**
     * Local path of the newly picked portrait. It stays null until a pick is made. If it is empty
     * at save time, no upload is made and the bean's headImg is left unset.
     */
    private String headPath;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Both pickers are built before the refresh is posted. Each one reads the cached user
        // itself to preset its selection.
        btnFl.setEnabled(true);
        initOptionPicker();
        initTimePicker();
        syncMyInfoByUser();
    }

    //获取到图片
    public void onSelectImgResult(ArrayList<String> strings) {
        // Only the first path is used. A null or empty list keeps the previous pick.
        if (strings != null && strings.size() > 0) {
            headPath = strings.get(0);
            PGLog.e(headPath);
            // The portrait is drawn through the part-1 refresh hook, not here.
            sendUpdatePart1UiMsg();
        }
    }


    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        // Before any pick, headPath is empty and the portrait loaded in refreshPart2UiAction stays
        // as it is.
        if (!TextUtils.isEmpty(headPath)) {
            ImageTools.getGlideImageLoader().showCircleImage(mContext, myHead, headPath, null);
        }
    }

    //从本地用户信息。同步信息到UI上
    private void syncMyInfoByUser() {
        // Runs through the base class's part-2 message, which ends in refreshPart2UiAction.
        sendUpdatePart2UiMsg();
    }

    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        // When no user is cached, nothing is filled and the fields keep their layout defaults.
        YQHUser yqhUser = getYQHUserLocal();
        if (null != yqhUser) {
            String nikeName = yqhUser.nickName;
            myName.setText(nikeName);
            // The cursor is moved to the end of the loaded nickname. An empty or null name is
            // skipped.
            if (nikeName != null && nikeName.length() > 0) {
                myName.setSelection(nikeName.length());
            }

            mySex.setText(getShowSex(yqhUser.sex));

            mySign.setText(yqhUser.creatShowSign());

            // An empty birthday leaves the field blank, so inputCompleted will ask for one before
            // saving.
            if (!EmptyUtils.isEmpty(yqhUser.birthday)) {
                myBirthday.setText(yqhUser.birthday);
            }

            //头像
            ImageTools.getGlideImageLoader().showCircleImage(mContext, myHead, yqhUser.headImg, null);
        }
    }

    //保存需要编辑的数据
    EditeUserBean editeUserBean;

    /**
     * Checks name, sex and birthday in that order and stops at the first empty one with a toast.
     * Only after all three pass does it build the bean. The signature may be empty. Sex is sent as
     * MALE when the label is 男 and FEMALE otherwise, so 女 gives FEMALE.
     */
    private boolean inputCompleted() {
        String nickName = myName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return false;
        }

        String sex = mySex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return false;
        }

        String birthday = myBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            showToast("请选择生日");
            return false;
        }

        String sign = mySign.getText().toString();

        // A fresh bean is made on each attempt, so a headImg from an earlier upload is not carried
        // into a save without a new portrait.
        editeUserBean = new EditeUserBean();
        editeUserBean.nickName = nickName;
        if (sex.equals("男")) {
            editeUserBean.sex = "MALE";
        } else {
            editeUserBean.sex = "FEMALE";
        }

        editeUserBean.birthday = birthday;
        editeUserBean.description = sign;

        return true;
    }

    @OnClick({R.id.my_head, R.id.my_sex, R.id.my_birthday, R.id.btnFl})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped for every bound view, including the save button.
        if (NoFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.my_head:
                if (null != selectImgListener) {
                    // Asks the host for a single image.
                    selectImgListener.onStartSelect(1);
                }
                break;
            case R.id.my_sex:
                // The tapped TextView is passed in, and the picker callback writes the choice back
                // into it through its View argument.
                pvSex.show(mySex);
                break;
            case R.id.my_birthday:
                pvTime.show(myBirthday);
                break;

            case R.id.btnFl:
                // The button stays disabled from here on. It is enabled again when the save
                // finishes, fails or gets an unsuccessful response.
                if (inputCompleted()) {
                    //启动动画
                    changeBtnStatue(false);
                    uploadImgList();
                }
                break;
        }
    }

    /**
     * Switches the save button between idle (enabled, label shown) and busy (disabled, spinner
     * shown). The request callbacks reach it only through enableBtnOnMainUi, which posts to the
     * main thread.
     */
    final void changeBtnStatue(boolean isEnable) {
        if (isEnable) {
            btnFl.setEnabled(true);
            sureTxt.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        } else {
            btnFl.setEnabled(false);
            sureTxt.setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty msg re-enables the button with no toast, as the success path does.
     */
    private void enableBtnOnMainUi(final String msg) {
        MyApp.getInstance().runOnMainUi(new Runnable() {
            @Override
            public void run() {
                changeBtnStatue(true);
                if (!TextUtils.isEmpty(msg)) {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Needs inputCompleted to have built editeUserBean, which is serialized with fastjson. On
     * success the profile is fetched again, so the local cache holds the edit before the chat
     * cache is refreshed and the screen closes.
     */
    final void modifyUser() {
        HttpTools.sendJsonRequest(U.editUser(), myPGTag, JSON.toJSONString(editeUserBean),
                new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String result) {
                        MyApp.getInstance().loginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
                            @Override
                            public void onGetUserSuccess() {
                                // The button is enabled again before the screen goes back.
                                enableBtnOnMainUi(null);
                                //更新当前用户信息的缓存
                                YQHUser user = getYQHUserLocal();
                                // With no cached user, the chat cache update, the activity notice
                                // and back are all skipped. The button is already enabled by then.
                                if (user == null) return;
                                // Uri.parse does not accept null, so a null headImg gives no
                                // portrait.
                                Uri headUri = user.headImg == null ? null : Uri.parse(user.headImg);
                                // The numeric user id becomes the string id that RongIM's UserInfo
                                // takes.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(user.id), user.nickName, headUri));

                                //通知Activity刷新
                                NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_modifyMyInfo);
                                MyApp.getInstance().runOnMainUi(new Runnable() {
                                    @Override
                                    public void run() {
                                        back();
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                enableBtnOnMainUi(msg);
                            }

                            @Override
                            public void onUnSuccess(String msg) {
                                enableBtnOnMainUi(msg);
                            }

                            @Override
                            public void onPhoneLoginSuccess() {
                            }
                        }, false);
                    }

                    @Override
                    public void onPgError(String error) {
                        enableBtnOnMainUi(error);
                    }

                    @Override
                    public void onPgUnSuccess(String msg) {
                        enableBtnOnMainUi(msg);
                    }
                });
    }

    private TimePickerView pvTime;

    /**
     * Presets the picker to the cached birthday when it parses as yyyy-MM-dd, and to a fixed 1990
     * date otherwise. Dates can be picked from 23 January 1970 up to the moment the picker is
     * built.
     */
    private void initTimePicker() {
        YQHUser yqhUser = getYQHUserLocal();
        // Calendar的月份是从0-11的，调用set方法设置时间时月份也要用0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        if (yqhUser != null) {
            if (!TextUtils.isEmpty(yqhUser.birthday)) {
                // The split parts are only logged. The parsing that sets the date is done by
                // SimpleDateFormat below.
                String yyyy_mm_dd[] = yqhUser.birthday.split("\\-");
                for (String s : yyyy_mm_dd) {
                    PGLog.e(s);
                }
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // For example, 1995-07-04 gives year 1995, MONTH 6 and DATE 4. set() takes
                    // these back unchanged because both use zero-based months.
                    cal.setTime(sdf.parse(yqhUser.birthday));
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DATE);
                    selectedDate.set(year, month, day);
                } catch (Exception e) {
                    selectedDate.set(1990, 1, 23);
                }
            } else {
                selectedDate.set(1990, 0, 23);
            }
        } else {
            selectedDate.set(1990, 0, 23);
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The chosen date is formatted by getTime and written into the View that was passed to
        // show().
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextViewRegular mytv = (TextViewRegular) v;
                mytv.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    /**
     * Uses the default locale and time zone. A Date on 4 July 1995 becomes "1995-07-04", the same
     * pattern that initTimePicker parses back.
     */
    final String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Maps the label at index 0 of sexList (男) to 1 and any other label to 2.
     */
    private Integer getSubmitSex(String showSex) {
        if (showSex.equals(sexList.get(0))) {
            return 1;
        }
        return 2;
    }

    /**
     * The server values "1", "BOY" and "MALE" are shown as 男. Anything else, including null or
     * empty, is shown as 女.
     */
    private String getShowSex(String serverSex) {
        if (!TextUtils.isEmpty(serverSex) && (serverSex.equals("1") || serverSex.equals("BOY") || serverSex.equals("MALE"))) {
            return "男";
        }
        return "女";
    }

    /**
     * Sex labels in picker order, with 男 at index 0. Filled in initOptionPicker and read by the
     * picker callback and getSubmitSex.
     */
    List<String> sexList = new ArrayList<>();
    private OptionsPickerView pvSex;

    private void initOptionPicker() {
        sexList.add("男");
        sexList.add("女");
        YQHUser yqhUser = getYQHUserLocal();
        int sexPosition = 0;
        // Position 1 is chosen only when a non-empty server sex maps to 女. A missing user or an
        // empty sex preselects position 0.
        if (yqhUser != null && !TextUtils.isEmpty(yqhUser.sex) && !getShowSex(yqhUser.sex).equals(sexList.get(0))) {
            sexPosition = 1;
        } else {
            sexPosition = 0;
        }
        pvSex = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With a single-level list, only options1 matters, and it indexes sexList
                // directly.
                String sex = sexList.get(options1);
                TextViewRegular mytv = (TextViewRegular) v;
                mytv.setText(sex);
            }
        })
                .setSelectOptions(sexPosition, 0)//设置默认选中项
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // The labels are handed over after build(), and the picker reads its rows from this list.
        pvSex.setPicker(sexList);
    }

    /**
     * Without a new portrait, this goes straight to modifyUser. Otherwise the image is downscaled,
     * saved under a name of "yqh_" plus the current milliseconds, and uploaded. The returned data
     * string becomes the bean's headImg before modifyUser runs.
     */
    private void uploadImgList() {
        if (TextUtils.isEmpty(headPath)) {
            modifyUser();
            return;
        }
        List<File> files = new ArrayList<>();
        if (!TextUtils.isEmpty(headPath)) {
            int width = 720;
            // The height follows the screen's aspect ratio. Multiplying before dividing keeps
            // integer precision: on a 1080x1920 screen, 720*1920/1080 = 1280.
            int height = width * ScreenUtil.getScreenHeight(mContext) / ScreenUtil.getScreenWidth();
            Bitmap cutBitmap = PictureUtil.getSmallBitmap(headPath, width, height);
            String path = FileUtils.saveBitmap(cutBitmap, "yqh_" + System.currentTimeMillis());
            files.add(new File(path));
        }
        HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, files, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // If the response has no "data", the save stops and the button is enabled
                    // again.
                    if (jsonObject.has("data")) {
                        String data = jsonObject.getString("data");
                        editeUserBean.headImg = data;
                        modifyUser();
                        // This call comes after the update request has been started, not after it
                        // completes.
                        FileUtils.deleteDir();
                    } else {
                        enableBtnOnMainUi("头像上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    enableBtnOnMainUi("头像上传失败");
                }

            }

            @Override
            public void onPgError(String error) {
                enableBtnOnMainUi(error);
            }

            @Override
            public void onPgUnSuccess(String msg) {
                enableBtnOnMainUi(msg);
            }
        }, "USER");
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_modify_self;
    }

    /**
     * This fragment makes its requests itself in uploadImgList and modifyUser, so the base class
     * request hooks below return empty values.
     */
    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String result) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }
}
