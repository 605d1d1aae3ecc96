/*
 * Binds comment rows and keeps the liked comment ids in likeCommentIds, which decides each row's
 * like icon. Rows may sit below headCount header rows, so dataPosition subtracts that count from
 * the holder's adapter position before any lookup in items. Liked ids can be added in bulk,
 * applied from like records, or changed one at a time; the bulk methods refresh the list, the
 * single ones do not.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.comment.RedCommentItemlike;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerViewHolder;
import com.garrorix.yiqihong.utils.TimeUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 红包评论列表：头像、昵称、内容、时间和点赞。The ids of the comments the user has liked are kept
 * here; positions handed out count from the first comment, not from the header rows above it.
 */
public class RedCommentAdapter extends RecyclerAdapter<RedCommentItem> {
    /**
     * Ids are kept as strings, so item.id is passed through String.valueOf before lookup.
     */
    private final Set<String> likeCommentIds = new HashSet<>();
    private RedCommentListener redCommentListener;
    /**
     * Kept here because the handlers below replace the base ones and need the listener themselves.
     */
    private OnItemClickListener itemClickListener;
    //列表中评论前面的头部行数
    private int headCount;

    public RedCommentAdapter(Context context, int layoutId, List<RedCommentItem> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final RedCommentItem item) {
        ImageTools.getGlideImageLoader().showCircleImage(context, holder.getView(R.id.headImage), item.headImg, null);
        holder.setText(R.id.nickNameTxt, item.nickName);
        holder.setText(R.id.commentTxt, item.getContent());
        // Falls back to createTime when updateTime is empty or null.
        holder.setText(R.id.commentTime, TimeUtil.getNewsTimeText(TextUtils.isEmpty(item.updateTime) ? item.createTime : item.updateTime));
        holder.setText(R.id.likeNumTxt, String.valueOf(item.likeNum));
        ImageView likeImage = holder.getView(R.id.likeImage);
        likeImage.setImageResource(hasLiked(String.valueOf(item.id)) ? R.drawable.btn_dianzan : R.drawable.btn_no_dianzan);
        // Shared by the icon and likeLL, so a tap on either reports the same like.
        View.OnClickListener likeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolved at tap time; -1, for a header or a row no longer in the list, is
                // ignored.
                int position = dataPosition(holder);
                if (redCommentListener != null && position >= 0) {
                    // item is the one bound last, so likeNum is the count shown when tapped.
                    redCommentListener.onLike(position, item.likeNum, v);
                }
            }
        };
        likeImage.setOnClickListener(likeClick);
        holder.getView(R.id.likeLL).setOnClickListener(likeClick);
    }

    /**
     * Row clicks report the comment's index in the list rather than the row's adapter position.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The base click handlers are replaced below by ones that use dataPosition instead of the
        // raw adapter position.
        final RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPosition(holder);
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(parent, v, items.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = dataPosition(holder);
                return itemClickListener != null && position >= 0
                        && itemClickListener.onItemLongClick(parent, v, items.get(position), position);
            }
        });
        return holder;
    }

    /**
     * -1 while the row is not in the list.
     */
    private int dataPosition(RecyclerViewHolder holder) {
        // With headCount 2, adapter position 2 gives comment 0 and position 1 gives -1;
        // RecyclerView.NO_POSITION also ends up negative.
        int position = holder.getAdapterPosition() - headCount;
        // Positions past the last comment also give -1.
        return position >= 0 && position < items.size() ? position : -1;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        // Also given to the base class, whose handlers are overwritten for this adapter's holders.
        this.itemClickListener = onItemClickListener;
    }

    public void setHeadCount(int headCount) {
        // Must equal the number of rows shown above the comments, or every reported index is
        // shifted by the difference.
        this.headCount = headCount;
    }

    public void setRedCommentListener(RedCommentListener redCommentListener) {
        this.redCommentListener = redCommentListener;
    }

    public boolean hasLiked(String commentId) {
        return likeCommentIds.contains(commentId);
    }

    /**
     * Adds to the liked ids already known, so a later page keeps the likes of earlier ones.
     */
    public void setLikeCommentIds(List<String> commentIds) {
        likeCommentIds.addAll(commentIds);
        notifyDataSetChanged();
    }

    /**
     * Takes in like records: status "like" marks the comment liked, any other unliked.
     */
    public void addRedCommentItemlikes(List<RedCommentItemlike> likes) {
        for (RedCommentItemlike like : likes) {
            // Records apply in order, so a later record for the same id wins: like then unlike
            // leaves it unliked.
            if ("like".equals(like.status)) {
                likeCommentIds.add(like.commentId);
            } else {
                likeCommentIds.remove(like.commentId);
            }
        }
        notifyDataSetChanged();
    }

    public void addLikeCommentId(String commentId) {
        // Does not refresh, so the icon changes only when that row is bound again.
        likeCommentIds.add(commentId);
    }

    public void removeLikeCommentId(String commentId) {
        // Likewise no refresh.
        likeCommentIds.remove(commentId);
    }

    public interface RedCommentListener {
        /**
         * @param position the comment's index in the list
         * @param count    its like count when tapped
         */
        void onLike(int position, int count, View view);
    }
}
