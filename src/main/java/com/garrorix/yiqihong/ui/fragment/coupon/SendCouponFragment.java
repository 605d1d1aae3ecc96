/*
 * Builds and submits a coupon that carries a red-packet budget. Text watchers and picker callbacks
 * each update one boolean flag and then call isCanTip, which turns on the pay button only when
 * every flag holds. Dates, phone, range address and images are checked only at submit time by
 * isCompleted, which then copies the form into couponData. The range and the store address come
 * back from other screens as notifyAllActivity events rather than as activity results. After the
 * publish request, WeChat or Alipay payment starts with the server's data, or balance payment
 * finishes at once; every success path ends in afterPaySuccess, and failures re-enable the button.
 * The image list hbImages backs the grid adapter and ends with an add tile until nine photos are
 * chosen.
 */
package com.garrorix.yiqihong.ui.fragment.coupon;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.OkHttpResultCallback;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.pay.alipay.AliPayModel;
import com.garrorix.yiqihong.api.pay.alipay.AliPayTools;
import com.garrorix.yiqihong.api.pay.weixin.WechatPayTools;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBImage;
import com.garrorix.yiqihong.bean.hongbao.SendCouponData;
import com.garrorix.yiqihong.bean.hongbao.SendHongBaoData;
import com.garrorix.yiqihong.bean.pay.AlipayInfoEntry;
import com.garrorix.yiqihong.interfaces.HBAddImgListenerTest;
import com.garrorix.yiqihong.interfaces.SelectImgListener;
import com.garrorix.yiqihong.ui.activity.coupon.StoreAddressActivity;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.imagepicker.ImagePickerActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBSendImgAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.FileUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.PictureUtil;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.MoneyValueFilter;
import com.garrorix.yiqihong.view.dialog.pay.PayListener;
import com.garrorix.yiqihong.view.dialog.pay.YQHPayDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.pickview.OptionsPickerView;
import com.garrorix.yiqihong.view.pickview.TimePickerView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import org.json.JSONException;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Form validity lives in plain boolean fields instead of being re-read from the views. A new
 * required field therefore needs both a watcher that sets its flag and a term in isCanTip.
 */
public class SendCouponFragment extends LBNormalFragment {
    @BindView(R.id.fm_hb_send_imgs)
    RecyclerView              fmHbSendImgs;
    HBSendImgAdapter          imgAdapter;
    @BindView(R.id.couponTitle)
    EditTextRegular           couponTitle;
    @BindView(R.id.couponAmountInput)
    EditTextRegular           couponAmountInput;
    @BindView(R.id.couponFormatLL)
    TextView                  couponFormatLL;
    @BindView(R.id.couponTypeLL)
    LinearLayout              couponTypeLL;
    @BindView(R.id.startTimeInput)
    TextViewRegular           startTimeInput;
    @BindView(R.id.endTimeInput)
    TextViewRegular           endTimeInput;
    @BindView(R.id.phoneInput)
    EditTextRegular           phoneInput;
    @BindView(R.id.descriptionInput)
    EditTextRegular           descriptionInput;
    @BindView(R.id.storeAddress)
    TextViewRegular           storeAddress;
    @BindView(R.id.allStoreLL)
    LinearLayout              allStoreLL;
    @BindView(R.id.hbMoneyInput)
    EditTextRegular           hbMoneyInput;
    @BindView(R.id.hbNumberTxt)
    EditTextRegular           hbNumberTxt;
    @BindView(R.id.unitTxt)
    TextViewRegular           unitTxt;
    @BindView(R.id.rangTxt)
    TextViewRegular           rangTxt;
    @BindView(R.id.sureTxt)
    TextViewRegular           sureTxt;
    @BindView(R.id.indicator)
    AVLoadingIndicatorView    indicator;
    @BindView(R.id.btnFl)
    FrameLayout               btnFl;
    @BindView(R.id.rangeLL)
    LinearLayout              rangeLL;
    @BindView(R.id.typeTxt)
    TextViewRegular           typeTxt;
    @BindView(R.id.numberTxt)
    EditTextRegular           numberTxt;
    @BindView(R.id.addressTxt)
    TextView                  addressTxt;
    @BindView(R.id.maxMountTip)
    TextView                  maxMountTip;
    /**
     * One picker field is shared: showCouPonFormatView and showCouPonTypeView each build a new
     * OptionsPickerView and overwrite it, so only the last one opened is held.
     */
    OptionsPickerView         pickerView;
    /**
     * options1Items and couponTypes are filled once in onInitView and must exist before a picker
     * opens, because the select callbacks index into them with the chosen position.
     */
    List<String>              options1Items;
    List<String>              couponTypes;
    SelectImgListener         selectImgListener;
    List<HBImage>             hbImages;
    /**
     * couponData gathers the coupon across steps: scope and address from the range screen, the
     * spec from the spec picker, and the rest from isCompleted. It is sent as JSON both to
     * PoiActivity and in the publish request.
     */
    SendCouponData            couponData   = new SendCouponData();
    private String            endTime;
    private TimePickerView    pvTime;
    private YQHPayDialog      yqhPayDialog;
    private String            startTime;
    /**
     * Each flag mirrors one required input and is recomputed by that input's text watcher.
     * isCanTip enables the pay button only when all of them, couponUnit included, are true.
     */
    boolean                   isTitle      = false;
    boolean                   isContent    = false;
    boolean                   isHbMoney    = false;
    boolean                   isHbNumer    = false;
    boolean                   isRange      = false;
    boolean                   couponAmount = false;
    /**
     * couponUnit starts true, so an untouched red-packet amount does not block the button by
     * itself. It turns false when the amount is cleared or the packet count exceeds what the
     * amount allows.
     */
    private boolean           couponUnit   = true;
    boolean                   couponType   = false;
    boolean                   isStoreAddress   = false;
    int                       spanCount    = 4;                                                   //每排子view的个数
    /**
     * Used as maxCount + 1 elsewhere because hbImages also holds the add tile. A list of maxCount
     * + 1 entries means nine photos plus the tile.
     */
    int                       maxCount     = 9;                                                   //最大的图片数

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_send_coupon_layout;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @OnClick({
            R.id.couponFormatLL,
            R.id.couponTypeLL,
            R.id.btnFl,
            R.id.startTimeInput,
            R.id.endTimeInput,
            R.id.rangeLL,
            R.id.allStoreLL
    })
    public void clickView(View view) {
        // The picker branches hide the soft keyboard before showing their dialog. The branches
        // that launch another screen or the pay dialog do not.
        switch (view.getId()) {
            case R.id.couponFormatLL:
                MousekeTools.hideSoftInputWindow(mContext);
                showCouPonFormatView();
                break;
            case R.id.couponTypeLL:
                MousekeTools.hideSoftInputWindow(mContext);
                showCouPonTypeView();
                break;
            case R.id.startTimeInput:       //有效期开始时间
                MousekeTools.hideSoftInputWindow(mContext);
                initTimePicker("选择卡券有效期开始时间", startTimeInput);
                break;
            case R.id.endTimeInput:         //有效期结束时间
                MousekeTools.hideSoftInputWindow(mContext);
                initTimePicker("选择卡券有效期结束时间", endTimeInput);
                break;
            case R.id.rangeLL:              //发放范围
                // The current couponData goes to PoiActivity as JSON. The chosen scope and address
                // come back later through notifyAllActivity with tell_AC_select_area, not as an
                // activity result.
                disNextActivity(PoiActivity.class, JSONObject.toJSONString(couponData), "");
                break;
            case R.id.btnFl:                //支付
                // The button is enabled only when isCanTip passes. isCompleted still runs the full
                // check, because dates, phone, range address and images are not covered by the
                // flags.
                if (isCompleted()) {
                    showPayDialog();
                }
                break;
            case R.id.allStoreLL:           //多店地址
                // The chosen store address comes back as tell_AC_select_Address_sucess and is
                // written into storeAddress, whose watcher then sets isStoreAddress.
                disNextActivity(StoreAddressActivity.class, "", "多店地址");
                break;
        }
    }

    @Override
    public void notifyAllActivity(NotifyInfo info) {
        super.notifyAllActivity(info);
        switch (info.type) {

            // Recreates couponData if it is null, then copies only scope and address from the
            // returned SendHongBaoData and leaves the other coupon fields as they were.
            case NotifyInfo.tell_AC_select_area:            //地址
                if (couponData == null) {
                    couponData = new SendCouponData();
                }
                SendHongBaoData sendHongBaoData = JSONObject.parseObject(info.info, SendHongBaoData.class);
                couponData.scope = sendHongBaoData.scope;
                couponData.address = sendHongBaoData.address;
                addressTxt.setText(sendHongBaoData.address);
                // Maps the scope code to its display label. Writing rangTxt fires its watcher,
                // which sets isRange. A code not listed leaves the previous label in place, so
                // isRange keeps its old value.
                switch (couponData.scope) {
                    case "RADIUS":
                        rangTxt.setText("三公里");
                        break;
                    case "COUNTRY":
                        rangTxt.setText("全国");
                        break;
                    case "PROVINCE":
                        rangTxt.setText("全省");
                        break;
                    case "CITY":
                        rangTxt.setText("全市");
                        break;
                    case "DISTRICT":
                        rangTxt.setText("全区/县");
                        break;
                }
                break;

            // WeChat results also arrive as broadcast events. An error only re-enables the button,
            // while success runs the same finishing path as the other payment routes.
            case NotifyInfo.tell_ACTIVITY_weixin_pay_error:
                changeBtnStatue(1);
                break;
            case NotifyInfo.tell_ACTIVITY_weixin_pay_success:
                afterPaySuccess();
                break;
            case NotifyInfo.tell_AC_select_Address_sucess:
                storeAddress.setText(info.info);
                break;
        }
    }

    /**
     * Builds a new single-column picker over options1Items each time. The chosen unit is stored in
     * couponData.couponSpec and in the view's tag, but the visible text is not changed here.
     */
    private void showCouPonFormatView() {
        //条件选择器
        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                couponData.couponSpec = tx;
                couponFormatLL.setTag(tx);
                isCanTip();
            }
        })
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .isCenterLabel(false)
                .setTitleText("请选择优惠券规格")
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
        pickerView.setPicker(options1Items);
        pickerView.show();
    }

    /**
     * Fixed list of unit labels for the spec picker; the picker's first-level position is used
     * directly as an index into this list.
     */
    private void iniCouPonFormatData() {
        options1Items = new ArrayList<>();
        options1Items.add("元");
        options1Items.add("个");
        options1Items.add("罐");
        options1Items.add("件");
        options1Items.add("张");
        options1Items.add("条");
        options1Items.add("颗");
        options1Items.add("瓶");
        options1Items.add("斤");
        options1Items.add("两");
        options1Items.add("克");
        options1Items.add("杯");
    }

    private void initCouponType() {
        couponTypes = new ArrayList<>();
        couponTypes.add("优惠券");
        couponTypes.add("折扣券");
        couponTypes.add("抵扣券");
    }

    /**
     * Works like the spec picker but over couponTypes. Writing typeTxt triggers its watcher, which
     * sets couponType, and isCanTip then runs again here.
     */
    private void showCouPonTypeView() {
        //条件选择器
        pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = couponTypes.get(options1);
                couponTypeLL.setTag(tx);
                typeTxt.setText(tx);
                isCanTip();
            }
        })
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_red))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .isCenterLabel(false)
                .setTitleText("请选择优惠券类别")
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .build();
        pickerView.setPicker(couponTypes);
        pickerView.show();
    }

    /**
     * Shows a date-only picker that starts at today and allows today through the same calendar day
     * next year. The picked date is written into the given view as yyyy-MM-dd text. These views
     * have no watchers, so the dates matter only when isCompleted parses them.
     */
    private void initTimePicker(String title, final TextViewRegular textview) {

        getYQHUserLocal();
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        //可选范围：今天至一年后的今天
        Calendar endDate = Calendar.getInstance();
        // Only the year is advanced; month and day stay the same. For example, day 15 of month 2
        // in year Y gives an upper bound of day 15 of month 2 in year Y+1.
        endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                textview.setText(time);
                isCanTip();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#FFD8D8D8"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTitleColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setCancelColor(YQHColor.getColor(mContext, R.color.pg_black_9))
                .setSubmitColor(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setTextColorCenter(YQHColor.getColor(mContext, R.color.pg_black_3))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText(title)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * Formats with the device's default locale and time zone. isCompleted parses the text back
     * with the same yyyy-MM-dd pattern through getTimeStamp, so the two pattern strings must stay
     * equal.
     */
    final String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    /**
     * Order matters here. Picker data and watchers are set up before the grid is built, and the
     * final isCanTip disables the button, because every flag except couponUnit starts false.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        iniCouPonFormatData();
        initCouponType();
        initListener();
        initRecycleView();
        isCanTip();
    }

    private void initListener() {
        // The coupon value field gets a MoneyValueFilter set to 2 digits. The watcher below then
        // treats an empty or non-positive value as missing.
        couponAmountInput.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        couponAmountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                CharSequence text = couponAmountInput.getText().toString();
                if (EmptyUtils.isEmpty(text)) {
                    couponAmount = false;
                } else {
                    // The whole text is parsed as a double. For example, "0" or "0.00" gives 0 and
                    // leaves couponAmount false, while "5.5" sets it true.
                    double amount = Double.parseDouble(text + "");
                    if (amount <= 0) {
                        couponAmount = false;
                    } else {
                        couponAmount = true;
                    }
                }
                isCanTip();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        couponTitle.addTextChangedListener(new TextWatcher() {
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   String content = couponTitle.getText().toString().trim();
                                                   if (EmptyUtils.isEmpty(content)) {
                                                       isTitle = false;
                                                   } else {
                                                       isTitle = true;
                                                   }
                                                   isCanTip();
                                               }
                                           }
        );

        hbMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecks the budget against the packet count; the limit is the amount divided by
                // 0.05, rounded down. An amount of 1 gives 20, so a count of 21 shows the tip
                // naming 20 and sets couponUnit false. An unparsable amount counts as 0, which
                // skips the check.
                String content = hbMoneyInput.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    isHbMoney = false;
                    maxMountTip.setText("");
                    couponUnit = false;
                } else {
                    isHbMoney = true;
                    double hbAmount;
                    try {
                        hbAmount = Double.parseDouble(content);
                    } catch (NumberFormatException e) {
                        hbAmount = 0;
                    }
                    String hbNumber = hbNumberTxt.getText().toString().trim();
                    // An empty count is treated as 0, which never exceeds the limit.
                    int hbCount = EmptyUtils.isEmpty(hbNumber) ? 0 : Integer.valueOf(hbNumber);
                    int maxCount = (int) Math.floor(hbAmount * 1.0f / 0.05);
                    if (hbAmount > 0 && hbCount > maxCount) {
                        maxMountTip.setText("此次最多塞红包" + maxCount + "个");
                        couponUnit = false;
                    } else {
                        couponUnit = true;
                        maxMountTip.setText("");
                    }
                }
                // The tip color follows couponUnit: gray when the count fits, red when it does not
                // or when the amount is empty.
                if (couponUnit) {
                    maxMountTip.setTextColor(YQHColor.getColor(mContext, R.color.pg_gray_9));
                } else {
                    maxMountTip.setTextColor(YQHColor.getColor(mContext, R.color.pg_red));
                }
                isCanTip();
            }
        });

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = descriptionInput.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    isContent = false;
                } else {
                    isContent = true;
                }
                isCanTip();
            }
        });

        hbNumberTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only records whether a count was entered. The count-versus-amount check runs in
                // the amount watcher and the numberTxt watcher, not here.
                String content = hbNumberTxt.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    isHbNumer = false;
                } else {
                    isHbNumer = true;
                }
                isCanTip();
            }
        });

        numberTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Needs both numberTxt and the red-packet amount. If either is empty, it clears
                // the type selection; setting typeTxt to empty fires that field's watcher, which
                // also sets couponType false.
                String hbcount = numberTxt.getText().toString().trim();
                String hbMoney = hbMoneyInput.getText().toString().trim();
                if (EmptyUtils.isEmpty(hbcount) || EmptyUtils.isEmpty(hbMoney)) {
                    couponType = false;
                    couponTypeLL.setTag("");
                    typeTxt.setText("");
                } else {
                    // With both values present, couponUnit is recomputed with the same
                    // floor(amount / 0.05) rule against hbNumberTxt. The tip text is not updated
                    // on this path.
                    couponType = true;
                    String hbNumber = hbNumberTxt.getText().toString().trim();
                    int hbCount = EmptyUtils.isEmpty(hbNumber) ? 0 : Integer.valueOf(hbNumber);
                    double hbAmount = Double.parseDouble(hbMoney);
                    int maxCount = (int) Math.floor(hbAmount * 1.0f / 0.05);
                    if (hbAmount > 0 && hbCount > maxCount) {
                        couponUnit = false;
                    } else {
                        couponUnit = true;
                    }
                }
                isCanTip();
            }
        });
        rangTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // rangTxt is set only from notifyAllActivity, so this flag follows the range
                // chosen on the PoiActivity screen.
                String content = rangTxt.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    isRange = false;
                } else {
                    isRange = true;
                }
                isCanTip();
            }
        });
        typeTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // couponType is written both by this watcher and by the numberTxt watcher, and
                // whichever runs last decides the value that isCanTip sees.
                String content = typeTxt.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    couponType = false;
                } else {
                    couponType = true;
                }
                isCanTip();
            }
        });
        storeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The storeAddress text comes from the store-address screen through
                // notifyAllActivity; this watcher turns it into isStoreAddress.
                String content = storeAddress.getText().toString().trim();
                if (EmptyUtils.isEmpty(content)) {
                    isStoreAddress = false;
                } else {
                    isStoreAddress = true;
                }
                isCanTip();
            }
        });
    }

    /**
     * Single gate for the pay button: state 1 enables it and state 0 disables it. Every watcher
     * and picker callback calls this after updating its flag.
     */
    final void isCanTip() {
        if (isTitle && isContent && isHbNumer && isHbMoney && isRange && couponAmount && couponUnit && couponType && isStoreAddress) {
            changeBtnStatue(1);
        } else {
            changeBtnStatue(0);
        }
    }

    /**
     * Returns floor(value / 0.05) for an integer string, or 0 for empty text. For example, "2"
     * gives 40. Text that is not an integer makes Integer.valueOf throw NumberFormatException.
     */
    final int getMaxHbCount(String countStr) {
        if (EmptyUtils.isEmpty(countStr)) {
            return 0;
        } else {
            int count;
            int countInt = Integer.valueOf(countStr);
            count = (int) Math.floor(countInt * 1.0f / 0.05);
            return count;
        }
    }

    /**
     * Checks fields in screen order and returns false with a toast at the first problem. Only when
     * every check passes are the values copied into couponData, so a failed check leaves
     * couponData's earlier values as they were.
     */
    private boolean isCompleted() {
        if (couponData == null) {
            couponData = new SendCouponData();
        }
        String couponTitleStr = couponTitle.getText().toString().trim();
        if (EmptyUtils.isEmpty(couponTitleStr)) {
            showToast("请输入红包标题");
            return false;
        }
        String amountStr = couponAmountInput.getText().toString().trim();
        if (EmptyUtils.isEmpty(amountStr)) {
            showToast("请输入正确的优惠券数额");
            return false;
        } else {
            if (Double.parseDouble(amountStr) <= 0) {
                showToast("请输入正确的优惠券数额");
                return false;
            }
        }
        String couponTypeStr = typeTxt.getText().toString().trim();
        if (EmptyUtils.isEmpty(couponTypeStr)) {
            showToast("请选择优惠券类型");
            return false;
        }
        String hbNumberStr = numberTxt.getText().toString().trim();
        // A count of "0" is rejected as missing. Text that is not an integer would throw from
        // Integer.valueOf.
        if (EmptyUtils.isEmpty(hbNumberStr) || Integer.valueOf(hbNumberStr) == 0) {
            showToast("请输入优惠券张数");
            return false;
        }
        String startTimeStr = String.valueOf(startTimeInput.getText().toString().trim());
        // getTimeStamp returns 0 when the text cannot be parsed, which includes the empty text of
        // a date never picked. The zero check is what catches the missing case.
        long startTimeStamp = getTimeStamp(startTimeStr, "yyyy-MM-dd");
        if (EmptyUtils.isEmpty(String.valueOf(startTimeStamp))) {
            showToast("请选择优惠券开始时间");
            return false;
        } else {
            if (startTimeStamp == 0) {
                showToast("请选择优惠券开始时间");
                return false;
            }
        }
        String endTimeStr = String.valueOf(endTimeInput.getText().toString().trim());
        long endTimeStamp = getTimeStamp(endTimeStr, "yyyy-MM-dd");
        if (EmptyUtils.isEmpty(String.valueOf(endTimeStamp))) {
            showToast("请选择优惠券到期时间");
            return false;
        } else {
            if (endTimeStamp == 0) {
                showToast("请选择优惠券到期时间");
                return false;
            }
        }
        String phoneStr = phoneInput.getText().toString().trim();
        // Any text shorter than 11 characters is rejected; the text is not checked in any other
        // way.
        if (EmptyUtils.isEmpty(phoneStr) || phoneStr.length() < 11) {
            showToast("请输入正确的联系电话");
            return false;
        }
        String descriptionStr = descriptionInput.getText().toString().trim();
        if (EmptyUtils.isEmpty(descriptionStr)) {
            showToast("请输入卡券使用说明");
            return false;
        }

        String addressStr = storeAddress.getText().toString().trim();
        if (EmptyUtils.isEmpty(addressStr)) {
            showToast("请选择店铺地址");
            return false;
        }
        String hbMoneyStr = hbMoneyInput.getText().toString().trim();
        if (EmptyUtils.isEmpty(hbMoneyStr)) {
            showToast("请输入红包金额");
            return false;
        }

        String hbAmountStr = hbNumberTxt.getText().toString().trim();
        if (EmptyUtils.isEmpty(hbAmountStr)) {
            showToast("请输入红包个数");
            return false;
        }
        // couponData.address is set only by the range screen's event, so this check fails until a
        // range has been chosen.
        if (couponData != null) {
            if (EmptyUtils.isEmpty(couponData.address)) {
                showToast("请选择发放范围");
                return false;
            }
        }
        // hbImages holds the add tile while under the limit, so a size of 1 or less means no photo
        // has been picked.
        if (hbImages.size() <= 1) {
            showToast("请添加需要上传的图片");
            return false;
        }
        couponData.title = couponTitleStr;
        couponData.description = descriptionStr;
        // The red-packet amount and count fields fill amount and num, while the coupon's own value
        // goes into couponAmount. Both dates are stored as epoch milliseconds in text form.
        couponData.amount = hbMoneyStr;
        couponData.num = hbAmountStr;
        couponData.couponAmount = amountStr;
        couponData.couponType = couponTypeStr;
        // couponSpec is written as 元 at this point, replacing whatever the spec picker stored
        // earlier.
        couponData.couponSpec = "元";
        couponData.couponMobile = phoneStr;
        couponData.couponStartTime = String.valueOf(startTimeStamp);
        couponData.couponEndTime = String.valueOf(endTimeStamp);
        // The single store address is wrapped in a one-element list.
        ArrayList<String> addressList = new ArrayList<>();
        addressList.add(addressStr);
        couponData.couponAddressList = addressList;
        return true;
    }

    /**
     * Creates the pay dialog once and reuses it; later openings refresh the amount and wallet
     * balance through setData. If no local user is available on the first opening, nothing is
     * shown.
     */
    private void showPayDialog() {
        if (yqhPayDialog == null) {
            if (getYQHUserLocal() == null) {
                return;
            }
            yqhPayDialog = new YQHPayDialog(mContext, couponData.amount, getYQHUserLocal().walletMoney);
            yqhPayDialog.setPayListener(new PayListener() {
                @Override
                public void goToPay(String payWay) {
                    // Translates the dialog's pay-way codes into the codes the publish request
                    // uses: WECHAT to WEIXIN, ALI to ALIPAY and BANLANCE to YQHPAY. Any other code
                    // does nothing.
                    if ("WECHAT".equals(payWay)) {
                    sendHb("WEIXIN");
                    } else if ("ALI".equals(payWay)) {
                    sendHb("ALIPAY");
                    } else if ("BANLANCE".equals(payWay)) {
                    sendHb("YQHPAY");
                    }
                }
            });
        } else {
            yqhPayDialog.setData(couponData.amount, getYQHUserLocal().walletMoney);
        }
        yqhPayDialog.create();
        yqhPayDialog.show();
    }

    /**
     * Posts the whole couponData as JSON with the chosen pay type. A "200" code means the coupon
     * was accepted; the response data then drives the WeChat or Alipay payment, while balance
     * payment finishes at once.
     */
    final void sendHb(String payType) {
        couponData.payType = payType;
        HttpTools.sendJsonRequest(U.publishCoupon(),
                myPGTag,
                JSONObject.toJSONString(couponData),
                new OkHttpResultCallback(true) {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            PGLog.e("发布优惠券返回 => " + json);
                            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                            boolean isSucceed = "200".equals(jsonObject.getString("code"));
                            String msg = jsonObject.getString("message");
                            if (isSucceed) {
                                if (payType.equals("WEIXIN")) {
                                    String payParam = jsonObject.getString("data");
                                    doWXPay(payParam);
                                } else if (payType.equals("ALIPAY")) {
                                    String payParam = jsonObject.getString("data");
                                    doAlipayBySignStr(payParam);
                                } else if (payType.equals("YQHPAY")) {
                                    showToast(msg);
                                    afterPaySuccess();
                                }
                            } else {
                                // On any other code, the server message is shown and the button is
                                // re-enabled so the user can retry.
                                showToast(msg);
                                changeBtnStatue(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String exception) {
                        // On a network or server failure, the error text is shown and the button
                        // is re-enabled.
                        PGLog.e("发布优惠券失败:" + exception);
                        showToast(exception);
                        changeBtnStatue(1);
                    }
                });
    }

    /**
     * 0 disables the button and shows the label; 1 enables it and shows the label; 2 disables it
     * and swaps the label for the loading indicator. Any other value changes nothing.
     */
    final void changeBtnStatue(int statue) {
        switch (statue) {
            case 0:     //不能触发
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 1:     //能触发
                btnFl.setEnabled(true);
                sureTxt.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.GONE);
                break;
            case 2:     //发送事件
                btnFl.setEnabled(false);
                sureTxt.setVisibility(View.GONE);
                indicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Passes the server's pay parameter string to WechatPayTools. Success runs afterPaySuccess,
     * and failure re-enables the button and shows a toast.
     */
    final void doWXPay(String result) {
        PGLog.e("pay_param => " + result);
        WechatPayTools.doWXPay(mContext, "YOUR_WECHAT_APP_ID", result, new WechatPayTools.PayListener() {
            @Override
            public void onPaySuccess() {
                afterPaySuccess();
            }

            @Override
            public void onPayFailure() {
                changeBtnStatue(1);
                showToast("支付失败");
            }
        });
    }

    /**
     * Expects the response data to be a JSON string; anything else returns silently and leaves the
     * button state as it was. The parsed AlipayInfoEntry supplies the order number, total fee as
     * text, the subject used twice, the notify URL, and the app id and key handed to AliPayTools.
     */
    final void doAlipayBySignStr(String message) {
        if (!MousekeTools.isJsonString(message)) {
            return;
        }
        AlipayInfoEntry aliPayModel = JSON.parseObject(message, AlipayInfoEntry.class);
        AliPayModel alipayModel = new AliPayModel(aliPayModel.out_trade_no,
                String.valueOf(aliPayModel.total_fee),
                aliPayModel.subject,
                aliPayModel.subject,
                aliPayModel.notify_url);
        AliPayTools.aliPay(getActivity(), aliPayModel.app_id, true, aliPayModel.app_private_key, alipayModel, new AliPayTools.PayListener() {
            @Override
            public void onAliPaySuccess() {
                afterPaySuccess();
            }

            @Override
            public void onAliPayFailure() {
                changeBtnStatue(1);
                showToast("支付失败");
            }
        });
    }

    /**
     * Common end of every successful payment: clears the SEND_HB_LOCAL preference, broadcasts
     * reload events for the red-packet list and the wallet, then leaves the screen.
     */
    final void afterPaySuccess() {
        showToast("发布成功");
        PreferenceUtil.removeKey(SPConst.SEND_HB_LOCAL);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_Hongbao);
        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_wallet);
        back();
    }

    /**
     * Builds a 4-column grid with spacing taken from the nine_image_space dimensions. The adapter
     * is built over hbImages, and onSelectImgResult passes the same list again when it calls
     * notifyDataSetChanged.
     */
    private void initRecycleView() {
        initHbImagesByLocal();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
        fmHbSendImgs.setLayoutManager(layoutManager);
        int horizontalSpacingPixel = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_width);
        int verticalSpacingPixel = mContext.getResources().getDimensionPixelSize(R.dimen.nine_image_space_height);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(spanCount,
                horizontalSpacingPixel,
                verticalSpacingPixel,
                false);
        fmHbSendImgs.addItemDecoration(decoration);
        imgAdapter = new HBSendImgAdapter(mContext, R.layout.item_hb_send_img, hbImages);
        imgAdapter.setHbAddImgListener(new HBAddImgListenerTest() {
            @Override
            public void delete(int position, RecyclerViewHolder holder) {
                // Removes the entry at the tapped position only when that position is inside the
                // list; positions out of range are ignored.
                deleteHbImage(position);
                PGLog.e(JSON.toJSONString(hbImages));
            }

            @Override
            public void add() {
                // Adding a photo goes through the write-storage permission request, which then
                // opens the image picker for a result.
                checkPerMission("CROP");
            }

        });
        fmHbSendImgs.setAdapter(imgAdapter);
    }

    /**
     * Rebuilds hbImages from couponData.localImages when that list has entries, each one as a
     * normal image, and appends an add tile while there are fewer than 9. Otherwise it falls back
     * to a list holding only the add tile.
     */
    private void initHbImagesByLocal() {
        if (couponData != null) {
            if (couponData.localImages != null) {
                if (couponData.localImages.size() > 0) {
                    if (hbImages == null) {
                        hbImages = new ArrayList<>();
                    } else {
                        hbImages.clear();
                    }
                    for (int i = 0; i < couponData.localImages.size(); i++) {
                        HBImage hbImage = new HBImage();
                        hbImage.type = HBImage.type_normal;
                        hbImage.imgPath = couponData.localImages.get(i).imgPath;
                        hbImages.add(hbImage);
                    }
                    if (hbImages.size() < 9) {
                        HBImage hbImage = new HBImage();
                        hbImage.type = HBImage.type_add;
                        hbImages.add(hbImage);
                    }
                } else {
                    initHbImage();
                }
            } else {
                initHbImage();
            }
        } else {
            initHbImage();
        }
        PGLog.e("initHbImagesByLocal => " + JSON.toJSONString(hbImages));
    }

    /**
     * Resets hbImages to a single add tile, reusing the existing list object when there is one.
     */
    private void initHbImage() {
        if (hbImages == null) {
            hbImages = new ArrayList<>();
        } else {
            hbImages.clear();
        }
        HBImage hbImage = new HBImage();
        hbImage.type = HBImage.type_add;
        hbImages.add(hbImage);
    }

    final void deleteHbImage(int position) {
        if (hbImages != null) {
            if (position < hbImages.size() && position >= 0) {
                hbImages.remove(position);
            }
        }
    }

    /**
     * Requests location, camera and read-storage permissions together, and opens the image picker
     * with "1" once they are granted.
     */
    final void cameraTask() {
        String[] perMission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionRequest.requestPerMission(mContext, perMission, 1, new PermissionRequest.RequestCallBack() {
            @Override
            public void requestSuccess() {
                disNextActivity(ImagePickerActivity.class, "1", "");
            }

            @Override
            public void requestFailure() {
                showToast("相关权限已被禁止。请手动开启相关权限。如不开启相关权限APP将无法使用");
            }
        });
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    /**
     * Each picked path is inserted just before the last entry, the add tile, so picks keep their
     * order. When the list reaches maxCount + 1 entries, index maxCount is the tile and is
     * removed. For example, 8 photos plus the tile plus one pick gives 10 entries, then 9 photos
     * with no tile.
     */
    public void onSelectImgResult(ArrayList<String> pathList) {
        if (pathList != null) {
            if (pathList.size() > 0) {
                int size = pathList.size();
                for (int i = 0; i < size; i++) {
                    HBImage hbImage = new HBImage();
                    hbImage.type = HBImage.type_normal;
                    hbImage.imgPath = pathList.get(i);
                    addHbImage(hbImage);
                }
                if (hbImages.size() == maxCount + 1) {
                    hbImages.remove(maxCount);
                }
                imgAdapter.notifyDataSetChanged(hbImages);
            }
        }
    }

    /**
     * Inserts at size − 1, just before the trailing tile. On an empty list nothing is added.
     */
    private void addHbImage(HBImage hbImage) {
        int count = hbImages.size();
        if (count > 0) {
            hbImages.add(count - 1, hbImage);
        }
        PGLog.e(JSON.toJSONString(hbImages));
    }

    /**
     * Skips network images and empty paths, downsizes each local image to width 480, saves it
     * under a yqh_ name with the current milliseconds, and uploads all the files in one request
     * tagged REDPACK.
     */
    final void uploadImgList(List<HBImage> hbImages, String type) {
        List<File> imgFiles = new ArrayList<>();
        if (hbImages != null) {
            if (hbImages.size() > 0) {
                int count = hbImages.size();
                for (int i = 0; i < count; i++) {
                    if (hbImages.get(i).type != HBImage.type_net_work) {
                        String imgPath = hbImages.get(i).imgPath;
                        if (!TextUtils.isEmpty(imgPath)) {
                            // The height follows the screen's aspect ratio with integer division.
                            // For example, a 1080 by 1920 screen gives 1920 × 480 / 1080 = 853.
                            Bitmap bitmap = PictureUtil.getSmallBitmap(imgPath,
                                    480,
                                    ScreenUtil.getScreenHeight(mContext) * 480 / ScreenUtil.getScreenWidth());
                            String newPath = FileUtils.saveBitmap(bitmap, "yqh_" + System.currentTimeMillis());
                            File file = new File(newPath);
                            imgFiles.add(file);
                        }
                    }
                }
            }
        }
        if (imgFiles.size() > 0) {
            HttpTools.uploadHBImgFile(U.getUploadHBImgUrl(), myPGTag, imgFiles, new OkHttpResultCallback() {
                @Override
                public void onSuccess(String json) {
                    try {
                        PGLog.e("发布红包图片上传返回 => " + json);
                        org.json.JSONObject responseObj = new org.json.JSONObject(json);
                        // This endpoint answers with a boolean succeed and a msg field, unlike the
                        // publish endpoint's code and message. The msg is shown whether or not the
                        // upload succeeded.
                        boolean success = responseObj.getBoolean("succeed");
                        String msg = responseObj.getString("msg");
                        showToast(msg);
                        if (success) {
                            // The single returned URL is wrapped in a one-element JSON array
                            // string in couponData.images before the coupon is published with the
                            // given pay type.
                            String dataUrl = responseObj.getString("data");
                            List<String> coupon_imgs = new ArrayList<String>();
                            coupon_imgs.add(dataUrl);
                            couponData.images = JSON.toJSONString(coupon_imgs);
                            String params = JSON.toJSONString(couponData);
                            sendHb(type);
                            PGLog.e("发布红包参数为 => " + params);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        changeBtnStatue(1);
                    }
                }

                @Override
                public void onFailure(String exception) {
                    showToast(exception);
                    changeBtnStatue(1);
                }
            }, "REDPACK");
        } else {
            // No local image produced a file, so nothing is uploaded, and the button state is not
            // changed here.
            showToast("请添加需要上传的图片");
        }
    }

    /**
     * Requests write-storage permission, then opens the picker with the number of free slots:
     * maxCount + 1 minus the list size, since the list includes the add tile. With 3 photos plus
     * the tile that is 9 + 1 − 4 = 6. "CROP" asks for a result under REQUEST_SELECT_IMG; any other
     * type opens the picker without one.
     */
    final void checkPerMission(final String type) {
        String[] perMission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionRequest.requestPerMission(mContext, perMission, 1, new PermissionRequest.RequestCallBack() {
            @Override
            public void requestSuccess() {
                int count = hbImages.size();
                if (type.equals("CROP")) {
                    disNextActivityForResult(ImagePickerActivity.class,
                            maxCount + 1 - count + "",
                            SendCouponFragment.class.getName(), ImagePickerActivity.REQUEST_SELECT_IMG);
                } else {
                    disNextActivity(ImagePickerActivity.class,
                            maxCount + 1 - count + "", "");
                }
            }

            @Override
            public void requestFailure() {
                showToast("相关权限已被禁止。请手动开启相关权限。如不开启相关权限APP将无法使用");
            }
        });
    }

    /**
     * Parses the text with the given pattern in the default time zone and returns epoch
     * milliseconds; a yyyy-MM-dd date gives local midnight of that day. Empty or unparsable text
     * prints the stack trace and returns 0.
     */
    public static long getTimeStamp(String date, String sdf) {
        SimpleDateFormat format = new SimpleDateFormat(sdf);
        long timeStamp = 0;
        try {
            timeStamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * The fragment sends its own requests in sendHb and uploadImgList. These base-class hooks
     * return null or 0, and the response handlers below are empty.
     */
    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {

    }

    @Override
    protected void onFailure(String error) {
    }
}
