/*
 * Binds each HBItem into a feed row with the owner's name and round avatar, a nine-cell picture
 * grid, the advert text and date, browse, comment and like counts, an optional signature, a status
 * badge and a chat button. Every click goes to one myLisenter callback with a code for what was
 * tapped: 0 for the row, 1 for a grid picture and 2 for the chat button. When the first payload is
 * 0, onBindViewHolder rewrites only the text and counters. showStatus sets a flag that convert
 * reads during each bind, so a change only shows on rows bound after it.
 */
package com.garrorix.yiqihong.ui.adapter.hbstatus;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.ui.fragment.hongbao.WeChatCityHBFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.ninegridlayout.NineGridTestLayout;
import com.garrorix.yiqihong.view.ninegridlayout.OnItemPictureClickListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter extends RecyclerAdapter<HBItem> {
    /**
     * When false, every row hides its status badge whatever the item's state.
     */
    private boolean canShowStatusTag = true;
    /**
     * convert replaces this with a new list on each call, so it only holds the picture URLs of the
     * row bound last.
     */
    List<String> imageUrls = new ArrayList<>();
    private WeChatCityHBFragment fragment;

    public FriendsAdapter(Context context, int layoutResId, List<HBItem> datas) {
        super(context, layoutResId, datas);
    }
    public void showStatus(boolean canShow){
        this.canShowStatusTag = canShow;
    }
    public void setFragment(WeChatCityHBFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Rows whose item has no ownerInfo get nothing set on the holder. Every other row sets both
     * visibility branches and all listeners again, because holders are reused between items.
     */
    @Override
    public void convert(RecyclerViewHolder holder, final HBItem item) {
        //防止空指针
        if (item.ownerInfo == null) {
            return;
        }
        holder.setText(R.id.item_hb_user_name, item.ownerInfo.nickName);
        ImageView imageView = holder.getView(R.id.item_hb_user_img);
        //加载头像
        ImageTools.getGlideImageLoader().showCircleImage(context, imageView, item.ownerInfo.headimgUrl, null);
        NineGridTestLayout nineGridTestLayout = holder.getView(R.id.nineTestlayout);
        // The grid URLs come from creatAdImgList and keep its order.
        imageUrls = initImageUrl(item);

        nineGridTestLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int parentPosition, int childPosition, String thumbUrl, List<String> bigUrls, ImageView imageView) {
                // The tapped picture is flagged isSelect in the item's redPackOrderInfo.images,
                // with childPosition as the index. The callback then gets code 1 with the grid's
                // parentPosition, so the receiver can read from the item which picture was chosen.
                item.redPackOrderInfo.images.get(childPosition).isSelect = true;
                myLisenter.click(parentPosition, 1, item);
            }
        });
        // currentPosition is inherited from RecyclerAdapter, and the grid sends it back as
        // parentPosition in picture clicks.
        nineGridTestLayout.setItemPosition(currentPosition);
        nineGridTestLayout.setIsShowAll(false);
        nineGridTestLayout.setSpacing(5);

        nineGridTestLayout.setUrlList(imageUrls);
        // 广告标题
        holder.setText(R.id.item_hb_ad_title, item.redPackOrderInfo.advertisingDescription);
        // 广告创建时间
        holder.setText(R.id.item_hb_ad_time, MousekeTools.getDateFromTime(item.redPackOrderInfo.createTime, "yyyy-MM-dd"));
        //红包的总浏览数
        holder.setText(R.id.item_hb_guanzhu_count, item.creatTotalBrowseCountStr());
        // 红包的总评论数
        holder.setText(R.id.item_hb_rate_count, String.valueOf(item.redPackOrderInfo.commentCount));
        // 红包的总赞数
        holder.setText(R.id.item_hb_zan_count, String.valueOf(item.redPackOrderInfo.likeCount));
        // Shown with the signature when present, hidden when empty.
        if (!TextUtils.isEmpty(item.ownerInfo.signature) ){
            holder.setVisible(R.id.singTxt,true);
            holder.setText(R.id.singTxt, item.ownerInfo.signature);
        }else {
            holder.setVisible(R.id.singTxt,false);
        }
        ImageView statusImageView = holder.getView(R.id.item_hb_status);
        // The states are checked in a fixed order: withdrawn before finished, and finished before
        // sending. An item that reports both hasWithdrawn and hasFinish shows hb_has_withdraw, and
        // an item in none of the three states shows no badge.
        if (canShowStatusTag) {
            if (item.hasWithdrawn()) {
                statusImageView.setVisibility(View.VISIBLE);
                statusImageView.setImageResource(R.drawable.hb_has_withdraw);
            } else if (item.hasFinish()) {
                statusImageView.setVisibility(View.VISIBLE);
                statusImageView.setImageResource(R.drawable.hb_has_finish);
            } else if (item.sendIng()) {
                statusImageView.setVisibility(View.VISIBLE);
                statusImageView.setImageResource(R.drawable.hb_sending);
            } else {
                statusImageView.setVisibility(View.GONE);
            }
        } else {
            statusImageView.setVisibility(View.GONE);
        }
        //点击条目
        LinearLayout llItem = holder.getView(R.id.ll_item);
        // The position is copied into a final local at bind time, so the row and chat clicks
        // report the position the row was bound at, not what currentPosition holds when the click
        // comes.
        final int bindPosition = currentPosition;
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLisenter.click(bindPosition, 0, item);

            }
        });
        //点击 chantImage
        holder.getView(R.id.chantImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLisenter.click(bindPosition, 2, item);
            }
        });
        //自己发的红包隐藏 chantImage
        String userId = item.ownerInfo.userId;
        LoginManager loginManager = MyApp.getInstance().loginManager;
        // The owner's id is compared with the id of the locally stored user. TextUtils.equals
        // counts two nulls as equal, so in that case the chat button is hidden as well.
        String userId1 = LoginManager.getMyUserFromLocal().userId;
        if (TextUtils.equals(userId, userId1)){
            holder.setVisible(R.id.chantImage,false);
        }else {
            holder.setVisible(R.id.chantImage,true);
        }

    }

    /**
     * The base bind runs first for every call. After it, an empty payload list ends the method.
     * Otherwise the first payload must be an Integer. The value 0 rewrites the title, date and
     * three counters from items.get(position), and any other value adds nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) return;
        int diffState = (int) payloads.get(0);
        if (diffState == 0) {
            HBItem item = items.get(position);
            // 广告标题
            holder.setText(R.id.item_hb_ad_title, item.redPackOrderInfo.advertisingDescription);
            // 广告创建时间
            holder.setText(R.id.item_hb_ad_time, MousekeTools.getDateFromTime(item.redPackOrderInfo.createTime, "yyyy-MM-dd"));
            //红包的总浏览数
            holder.setText(R.id.item_hb_guanzhu_count, item.creatTotalBrowseCountStr());
            // 红包的总评论数
            holder.setText(R.id.item_hb_rate_count, String.valueOf(item.redPackOrderInfo.commentCount));
            // 红包的总赞数
            holder.setText(R.id.item_hb_zan_count, String.valueOf(item.redPackOrderInfo.likeCount));
        }
    }

    /**
     * Takes the url of each HBUploadImg in list order. An empty image list gives an empty list,
     * and null urls are added as they are.
     */
    private List<String> initImageUrl(HBItem item) {
        List<HBUploadImg> imgList = item.creatAdImgList();
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            imageUrls.add(imgList.get(i).url);
        }
        return imageUrls;
    }

    /**
     * A single callback for all rows, read only when a click happens. It must be set before any
     * row is tapped, and setting it after binding still applies to rows already shown.
     */
    myLisenter myLisenter;

    public void setMyListener(myLisenter listener) {
        this.myLisenter = listener;
    }

    /**
     * Receives the adapter position, the code for what was tapped (0 row, 1 picture, 2 chat
     * button) and the item bound to that row.
     */
    public interface myLisenter {
        void click(int position, int pictureId, HBItem item);
    }

    /**
     * A holder for one position value that can be changed after it is built.
     */
    public static class clickEvent {
        private int postion;

        public clickEvent(int postion) {
            this.postion = postion;
        }

        public int getPostion() {
            return postion;
        }

        public void setPostion(int postion) {
            this.postion = postion;
        }
    }


}
