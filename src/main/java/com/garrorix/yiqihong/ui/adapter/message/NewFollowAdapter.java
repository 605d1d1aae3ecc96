/*
 * Lists new followers with avatar, nickname, follow time and a follow toggle whose icon, label and
 * colour reflect isGuanZhu. A tap on the toggle area is throttled, then passed with the row's
 * adapter position to the registered followListener. The follow change itself is left to whoever
 * owns that listener.
 */
package com.garrorix.yiqihong.ui.adapter.message;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;

public class NewFollowAdapter extends BaseQuickAdapter {

    /**
     * Set only through setFollowListener. It must be set before any tap on followLL, since the
     * click handler calls it without a null check.
     */
    followListener mListener;

    public interface followListener {
        void follow(int position);
    }

    public NewFollowAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindFollow(helper, (PersonItem) o);
    }

    protected void bindFollow(final BaseViewHolder holder, PersonItem item) {
        ImageView headImageView = holder.getView(R.id.headImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext, headImageView, item.headImg,null);
        holder.setText(R.id.nickNameTxt, item.nickName);
        // Each branch sets image, text and colour together, so a reused row never mixes the
        // followed and unfollowed styles.
        if (item.isGuanZhu()) {
            holder.setImageResource(R.id.isFollowImage, R.drawable.icon_message_have_follow);
            holder.setText(R.id.isFollowTxt, "已关注");
            holder.setTextColor(R.id.isFollowTxt, YQHColor.getColor(mContext, R.color.text_color_t04));
        } else {
            holder.setImageResource(R.id.isFollowImage, R.drawable.icon_message_un_follow);
            holder.setText(R.id.isFollowTxt, "加关注");
            holder.setTextColor(R.id.isFollowTxt, YQHColor.getColor(mContext, R.color.text_color_read));
        }
        holder.setText(R.id.timeTxt, MousekeTools.getDateFromTime(item.createTime, "MM-dd HH:mm"));
        holder.getView(R.id.followLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true the tap is dropped and the listener is not called.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The position is read at tap time, not captured at bind time, so it follows items
                // inserted or removed since binding. RecyclerView gives NO_POSITION (-1) if the
                // row is no longer bound to an item.
                mListener.follow(holder.getAdapterPosition());
            }
        });
    }

    public void setFollowListener(followListener listener) {
        this.mListener = listener;
    }
}
