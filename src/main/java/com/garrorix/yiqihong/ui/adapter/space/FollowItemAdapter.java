/*
 * Lists people with a round avatar, nickname, description and a follow state, and reports the
 * tapped row's position to a followListener when its follow button is pressed. As a raw
 * BaseQuickAdapter it receives items as Object and casts each one to PersonItem, so every entry in
 * the data list must be a PersonItem.
 */
package com.garrorix.yiqihong.ui.adapter.space;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.utils.NoFastClickUtils;

import java.util.List;

public class FollowItemAdapter extends BaseQuickAdapter {

    followListener mListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        this.convertItem(helper,(PersonItem) item);
    }


    public FollowItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    protected void convertItem(final BaseViewHolder holder, PersonItem item) {
        ImageView headImageView = (ImageView) holder.getView(R.id.headImage);
        String imgUrl = item.headImg;
        PGLog.e("imgUrl = "+imgUrl);
        ImageTools.getGlideImageLoader().showCircleImage(mContext,headImageView,imgUrl,null);
        holder.setText(R.id.nickNameTxt, item.nickName);
        holder.setText(R.id.signatureTxt, item.showDescription());

        // isGuanZhu decides which of the two layouts shows, so exactly one of followLL and
        // unFollowLL is visible per row.
        if (item.isGuanZhu()){
            holder.setVisible(R.id.followLL,true);
            holder.setVisible(R.id.unFollowLL,false);
        }else {
            holder.setVisible(R.id.followLL,false);
            holder.setVisible(R.id.unFollowLL,true);
        }

        holder.getView(R.id.doGuanFl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps judged too fast by NoFastClickUtils are dropped; otherwise the position is
                // read at tap time through getAdapterPosition, which is NO_POSITION (-1) if the
                // row was removed. mListener must be set first.
                if (NoFastClickUtils.isFastClick()){
                    return;
                }else {
                    mListener.follow(holder.getAdapterPosition());
                }
            }
        });
    }


    public void setFollowListener(followListener listener) {
        this.mListener = listener;
    }

    public interface followListener {
        void follow(int position);
    }
}
