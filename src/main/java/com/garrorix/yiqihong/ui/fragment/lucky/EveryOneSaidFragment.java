/*
 * Lists the comments of one red packet page by page, lets the user like or unlike a comment, and
 * opens an input box to post a new comment or a reply. The refresh base class drives loading: it
 * calls getUrl, getRequestMethod and buildJsonParams to fetch a page, then parseList to turn the
 * response into the items held in dataList, which the adapter shows. Like and comment actions send
 * their own JSON requests, then either update dataList in place or reload the list. Both comment
 * entry points check login first.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.ui.adapter.hongbao.RedCommentAdapterTwo;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.reply.CommentFun;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.U;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EveryOneSaidFragment extends NewsRefreshFragment<RedCommentItem> {

    /**
     * Created in createAdapter over the shared dataList; the like callback also uses it to redraw
     * the rows.
     */
    RedCommentAdapterTwo adapter;

    LinearLayout footView;

    LinearLayout commentInputLayout;

    @Override
    protected String getUrl() {
        return U.getCommentList();
    }

    @Override
    protected int getRequestMethod() {
        // request method code understood by the base fragment
        return 3;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected JSONObject buildJsonParams() {
        // The page number comes from the base class's page counter; each request asks for at most
        // 20 items for the packet id given by getTransmitInfo().
        JSONObject object = new JSONObject();
        try {
            object.put("redpackId", getTransmitInfo());
            object.put("page", page);
            object.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new RedCommentAdapterTwo(R.layout.item_red_comment, dataList);

        adapter.setListener(new RedCommentAdapterTwo.commentLitener() {
            @Override
            public void doLickComment(int position, int type, View view) {

                // Type 0 likes and type 1 replies; any other type does nothing. Both actions
                // target the item one past the reported position, so a tap at position 0 acts on
                // element 1.
                if (type == 0) {
                    //点赞
                    likeComment(position + 1);
                }

                if (type == 1) {
                    //评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    toRate(view, ((RedCommentItem) adapter.getData().get(position + 1)).id
                            , ((RedCommentItem) adapter.getData().get(position + 1)).nickName);
                }

            }
        });

        return adapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected View createHeaderView() {
        return null;
    }

    @Override
    protected View createFooterView() {
        // The footer is inflated without a parent; its input row starts a top-level comment on the
        // packet.
        footView = (LinearLayout) View.inflate(mContext, R.layout.fm_said_comment_foot, null);
        commentInputLayout = footView.findViewById(R.id.commentInputLL);
        commentInputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 创建并评论输入框
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                toRate(commentInputLayout);
            }
        });
        return footView;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected List<RedCommentItem> parseList(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The list is read as raw JSON text so that it can be checked before it is parsed into
            // items.
            String list = jsonObject.getJSONObject("data").getString("list");
            if (!EmptyUtils.isEmpty(list)) {
                // Items are parsed only when the raw text contains "head". In every other case
                // null is returned: an empty list, for example "[]", or malformed JSON.
                if (list.contains("head")) {
                    return com.alibaba.fastjson.JSONObject.parseArray(list, RedCommentItem.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int setEmptyLayout() {
        return R.layout.layout_no_comment;
    }

    /**
     * 点赞
     */
    final void likeComment(int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("commentId", dataList.get(position).id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint depends on the item's current like state: a liked comment sends the cancel
        // request, and any other comment sends the add request.
        HttpTools.sendJsonRequest(dataList.get(position).isCommentLike() ? U.cancelCommentLike() : U.addCommentLike()
                , myPGTag, object, new YQHStringCallBack(true){
                    @Override
                    public void onPgSuccess(String data) {
                        // On success the flag flips and the count moves by one. For example, a
                        // liked comment with likeNum 5 becomes "NO" and 4. The failure callbacks
                        // leave the item unchanged.
                        if (dataList.get(position).isCommentLike()) {
                            dataList.get(position).isCommentLike = "NO";
                            dataList.get(position).likeNum = dataList.get(position).likeNum - 1;
                        } else {
                            dataList.get(position).isCommentLike = "YES";
                            dataList.get(position).likeNum = dataList.get(position).likeNum + 1;
                        }
                        // The same list is set again so that the adapter redraws the changed row.
                        adapter.setNewData(dataList);
                    }

                    @Override
                    public void onPgUnSuccess(String errorInfo) {

                    }

                    @Override
                    public void onPgError(String ex) {

                    }
                });
    }

    /**
     * 对【事件】某人进行评论
     */
    final void toRate(View view) {
        // Returns before opening the input when showLoginDialog() reports true.
        if (showLoginDialog()) {
            return;
        }
        CommentFun.inputComment(getActivity(), "", recyclerView, view, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String commitMsg) {
                // An empty superId marks a top-level comment, so saveComment leaves the superId
                // key out.
                saveComment(commitMsg, "");
            }
        });
    }

    /**
     * 回复评论
     */
    final void toRate(View view, int id, String name) {
        // 创建并显示评论输入框
        if (showLoginDialog()) {
            return;
        }
        // The replied-to nickname goes to the input box, and the comment's id becomes the superId
        // of the saved reply.
        CommentFun.inputComment(getActivity(), name, recyclerView, view, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String commitMsg) {
                saveComment(commitMsg, String.valueOf(id));
            }

        });
    }

    final void saveComment(String content, String superId) {
        // 保存评论
        JSONObject object = new JSONObject();
        try {
            object.put("redpackId", getTransmitInfo());
            object.put("content", content);
            // superId is added only when it is non-empty, so a top-level comment posts without
            // that key.
            if (EmptyUtils.isNotEmpty(superId)) {
                object.put("superId", superId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.saveComment(), myPGTag, object, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String data) {
                // After a successful save the list reloads, then refreshComment moves the view and
                // closes the keyboard. The error callbacks leave the list as it was.
                loadData(false, -1);
                refreshComment();
            }

            @Override
            public void onPgError(String ex) {

            }

            @Override
            public void onPgUnSuccess(String errorInfo) {

            }

        });
    }


    final void refreshComment() {
        // Scrolls to position 1 and hides the soft keyboard that the comment input opened.
        recyclerView.scrollToPosition(1);
        MousekeTools.hideSoftInputWindow(mContext);
    }

}
