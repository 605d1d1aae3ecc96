/*
 * Lists membership-benefit explanations from ExplainBean items. Row 0 acts as a header on a yellow
 * background, stating the user's current level. Every other row names the benefits of its level on
 * a white background. The level comes from the type string through exact matches against "VIP",
 * "SVIP" and "TVIP". Any other value, including null, falls through to the ordinary-user text.
 */
package com.garrorix.yiqihong.ui.adapter.qr;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.ExplainBean;

import java.util.List;

public class MemberExplainPermissionAdapter extends BaseQuickAdapter {


    public MemberExplainPermissionAdapter(int layoutResId, @Nullable List datas) {
        // The layoutResId argument is not passed on; every row inflates
        // member_explain_permission_item.
        super(R.layout.member_explain_permission_item , datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindExplainItem(holder, (ExplainBean) item);
    }

    /**
     * 排布-说明item
     *
     * @param bindExplainItem
     */
    protected void bindExplainItem(BaseViewHolder holder, ExplainBean bindExplainItem) {
        LinearLayout rootLL = holder.getView(R.id.rootLL);
        TextView vipNameTxt = holder.getView(R.id.vipNameTxt);
        // Both branches set the background and text colour, so a recycled holder does not carry
        // the header colours into later rows.
        if (holder.getAdapterPosition() == 0){

            // Checks run in the order VIP, SVIP, TVIP and are case sensitive, so "svip" reaches
            // the final else branch.
            if (isMember(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "您是专属会员");
            }else if (isSVIP(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "您是高级代理");
            }else if (isTVIP(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "您是体验代理");
            }else {
                holder.setText(R.id.vipNameTxt, "您是普通用户");
            }
            rootLL.setBackgroundColor(Color.parseColor("#FCD601"));
            vipNameTxt.setTextColor(Color.parseColor("#906822"));
        }else {
            if (isMember(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "专属会员权益");
            }else if (isSVIP(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "超级代理权益");
            }else if (isTVIP(bindExplainItem.type)){
                holder.setText(R.id.vipNameTxt, "体验会员权益");
            }else {
                holder.setText(R.id.vipNameTxt, "普通用户权益");
            }
            rootLL.setBackgroundColor(Color.parseColor("#ffffff"));
            vipNameTxt.setTextColor(Color.parseColor("#999999"));
        }
        holder.setText(R.id.explainTxt, bindExplainItem.explain);
    }

    /**
     * Putting the constant first in equals makes a null type return false instead of throwing; the
     * other two checks work the same way.
     */
    public boolean isSVIP(String type){
        return "SVIP".equals(type);
    }

    public boolean isMember(String type){
        return "VIP".equals(type);
    }

    public boolean isTVIP(String type){
        return "TVIP".equals(type);
    }


}
