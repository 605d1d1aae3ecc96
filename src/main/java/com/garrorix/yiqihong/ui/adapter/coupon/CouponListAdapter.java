/*
 * Renders coupon cards in a display mode shared by the whole adapter and chosen with setType. Each
 * bind fills in the amount, type, title, rule text, end date and progress. setTypeBg then chooses
 * which of the use label, progress bar and tag image are visible, and may switch to a used or
 * overdue look based on the item itself. Tapping the arrow image toggles the rule text between one
 * line and up to ten lines.
 */
package com.garrorix.yiqihong.ui.adapter.coupon;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.coupon.CouPonBean;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouPonBean, BaseViewHolder> {
    /**
     * Display mode read in setTypeBg: 0 shows the use label, 1 shows a tag image with muted amount
     * colours, 2 shows the publish progress, and 3 shows a finished tag. It stays 0 until setType
     * is called.
     */
    private int type;

    public CouponListAdapter(int layoutResId, @Nullable List<CouPonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouPonBean item) {
        bindCouponItem(helper, item);
    }

    /**
     * The new mode is only read when a row is bound, so rows already on screen keep their old look
     * until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * This is one flag for the whole adapter, not one per row: every row's arrow reads and flips
     * it, so a tap acts on whatever state the last tap on any row left.
     */
    boolean isSingle = true;

    protected void bindCouponItem(final BaseViewHolder helper, CouPonBean item) {
        final TextView descriptionTxt = helper.getView(R.id.descriptionTxt);
        helper.getView(R.id.openImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting from true, the first tap expands the text to ten lines and shows the
                // open icon. The second tap collapses it to one line and shows the down icon.
                if (isSingle) {
                    isSingle = false;
                    descriptionTxt.setMaxLines(10);
                    descriptionTxt.setSingleLine(false);
                    helper.setImageResource(R.id.openImage, R.drawable.open);
                } else {
                    isSingle = true;
                    descriptionTxt.setMaxLines(1);
                    descriptionTxt.setSingleLine(true);
                    helper.setImageResource(R.id.openImage, R.drawable.down);
                }
            }
        });
        LinearLayout rootLL = helper.getView(R.id.rootLL);
        rootLL.setBackgroundResource(R.drawable.coupon_item_shape);
        helper.setText(R.id.couponAmountTxt, MousekeTools.getShowDouble(item.couponAmount, 2));
        helper.setText(R.id.couponTypeTxt, item.couponType);
        helper.setText(R.id.titleTxt, item.title);
        helper.setText(R.id.descriptionTxt, "规则说明：" + item.description);
        helper.setText(R.id.endTimeTxt, "有效期至：" + MousekeTools.getDateFromTime(item.couponEndTime, "yyyy/MM/dd"));
        helper.setText(R.id.publishProgressTxt,item.getProgress());
        setTypeBg(helper, item);
    }

    private void setTypeBg(BaseViewHolder helper, CouPonBean couPonBean) {
        TextView useTxt = helper.getView(R.id.useTxt);
        ImageView couponTagImage = helper.getView(R.id.couponTagImage);
        LinearLayout publishProgress = helper.getView(R.id.publishProgress);
        TextView couponAmountTxt = helper.getView(R.id.couponAmountTxt);
        TextView couponTypeTxt = helper.getView(R.id.couponTypeTxt);
        // A type outside 0 to 3 leaves all three views as they were and goes straight to the used
        // and overdue checks.
        switch (type) {
            case 0:
                useTxt.setVisibility(View.VISIBLE);
                publishProgress.setVisibility(View.GONE);
                couponTagImage.setVisibility(View.GONE);
                break;
            case 1:
                useTxt.setVisibility(View.GONE);
                publishProgress.setVisibility(View.GONE);
                couponTagImage.setVisibility(View.VISIBLE);
                couponAmountTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                couponTypeTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
                break;
            case 2:
                useTxt.setVisibility(View.GONE);
                publishProgress.setVisibility(View.VISIBLE);
                couponTagImage.setVisibility(View.GONE);
                break;
            case 3:
                useTxt.setVisibility(View.GONE);
                publishProgress.setVisibility(View.GONE);
                couponTagImage.setVisibility(View.VISIBLE);
                // Mode 3 returns here, so the used and overdue checks below never replace the
                // finished tag.
                couponTagImage.setImageResource(R.drawable.icon_coupon_finish);
                return;
        }
        // For modes 0 to 2, the item's own state overrides the mode. Used is checked before
        // overdue, so an item that is both gets the used tag. If neither holds, the mode's
        // settings stay in place.
        if (couPonBean.isUsed()) {
            useTxt.setVisibility(View.GONE);
            publishProgress.setVisibility(View.GONE);
            couponTagImage.setVisibility(View.VISIBLE);
            couponTagImage.setImageResource(R.drawable.icon_coupon_used);
            couponAmountTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
            couponTypeTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
        } else if (couPonBean.isOverdue()) {
            useTxt.setVisibility(View.GONE);
            publishProgress.setVisibility(View.GONE);
            couponTagImage.setVisibility(View.VISIBLE);
            couponTagImage.setImageResource(R.drawable.icon_coupon_overdue);
            couponAmountTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
            couponTypeTxt.setTextColor(YQHColor.getColor(mContext,R.color.text_color_content));
        }
    }
}
