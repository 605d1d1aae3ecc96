/*
 * Shows a bottom dialog with a grid of share targets and sends a link to SharePlace.Friend or
 * SharePlace.Zone through WechatShareTools. The caller sets a ShareBody, which supplies the link,
 * title and description, and optionally a PGTag, before the user taps. onCreateView binds the
 * views and builds the grid; tapping type 1 or 2 builds a WechatShareModel with creatModel and
 * shares it, while other types show a toast. Cancel only dismisses.
 */
package com.garrorix.yiqihong.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.share.WechatShareModel;
import com.garrorix.yiqihong.api.share.WechatShareTools;
import com.garrorix.yiqihong.bean.share.ShareBody;
import com.garrorix.yiqihong.bean.share.ShareWayItem;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.share.ShareWayItemAdapter;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.textview.TextViewRegular;
import com.garrorix.yiqihong.wxapi.WXEntryActivity;

import java.util.List;

public class YQHShareDialog extends BottomBaseDialog<YQHShareDialog> {


    @BindView(R.id.dialog_pgshare_to)
    TextViewRegular dialogPgshareTo;
    @BindView(R.id.dialog_pgshare_cancel)
    TextViewRegular dialogPgshareCancel;
    @BindView(R.id.dialog_share_way_view)
    RecyclerView dialogShareWayView;

    private List<ShareWayItem> shareWayItems;
    private ShareWayItemAdapter shareWayItemAdapter;

    private ShareBody shareBody;

    //数据
    String shareUrl;

    PGTag pgTag;

    public void setShareBody(ShareBody shareBody) {
        this.shareBody = shareBody;
        // shareBody must be non-null here; its link becomes the URL every share uses, and an empty
        // link makes both share types do nothing.
        shareUrl = shareBody.link;
    }

    public void setPgTag(PGTag pgTag) {
        this.pgTag = pgTag;
    }

    public YQHShareDialog(Context context, View animateView) {
        super(context, animateView);
    }

    public YQHShareDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_yqh_share, null);
        ButterKnife.bind(this, inflate);
        // Must follow bind, since it sets up dialogShareWayView.
        initShareWayList();
        return inflate;
    }


    /**
     * Left empty; all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }

    private void initShareWayList() {
        // The list comes from ShareWayItem.creatShareWayList on first use and is reused if this
        // runs again.
        if (shareWayItems == null) {
            shareWayItems = ShareWayItem.creatShareWayList();
        }
        shareWayItemAdapter = new ShareWayItemAdapter(getContext(), R.layout.item_share_way, shareWayItems);
        shareWayItemAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                ShareWayItem item = (ShareWayItem) data;
                if (item != null) {
                    switch (item.type) {
                        case 1://微信
                            //分享到微信好友
                            if (!TextUtils.isEmpty(shareUrl)) {
                                // Written to a static field on WXEntryActivity, so each share
                                // overwrites the tag left by the previous one.
                                WXEntryActivity.pgTag = pgTag;
                                WechatShareModel model = creatModel();
                                WechatShareTools.shareURL(model, WechatShareTools.SharePlace.Friend);
                            }
                            break;
                        case 2://朋友圈
                            if (!TextUtils.isEmpty(shareUrl)) {
                                WXEntryActivity.pgTag = pgTag;
                                WechatShareModel model = creatModel();
                                WechatShareTools.shareURL(model, WechatShareTools.SharePlace.Zone);
                            }
                            break;
                        // Any type other than 1 or 2 only shows the toast.
                        default:
                            MousekeTools.showToast("未开通");
                            break;
                    }
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                // Returning true consumes long presses without acting on them.
                return true;
            }
        });
        dialogShareWayView.setAdapter(shareWayItemAdapter);
        int size = shareWayItems.size();
        int spanCount = 2;
        int horizontal;//间隙
        int vertical;//高度
        // More than two targets get three columns with x9 and y8 spacing, so five items fill one
        // row of three and one of two; two or fewer use two columns with share_space_height in
        // both directions.
        if (size > 2) {
            spanCount = 3;
            horizontal = getContext().getResources().getDimensionPixelSize(R.dimen.x9);//间隙9
            vertical = getContext().getResources().getDimensionPixelSize(R.dimen.y8);
        } else {
            horizontal = getContext().getResources().getDimensionPixelSize(R.dimen.share_space_height);
            vertical = getContext().getResources().getDimensionPixelSize(R.dimen.share_space_height);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        dialogShareWayView.addItemDecoration(new GridSpacingItemDecoration(spanCount, horizontal, vertical, false));
        dialogShareWayView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Null and empty titles come back unchanged; longer text keeps its first 50 chars, so a
     * 60-char title loses its last 10.
     */
    private String cutString(String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        return title.length() > 50 ? title.substring(0, 50) : title;
    }

    /**
     * 创造分享对象
     */
    final WechatShareModel creatModel() {
        // The app name is the default title; a ShareBody replaces it, and an empty body title
        // falls back to the app name again.
        String title = MousekeTools.getTextFromResId(R.string.app_name);
        String desc = "";
        if (shareBody != null) {
            title = shareBody.title;
            desc = shareBody.desc;
        }
        title = TextUtils.isEmpty(title) ? MousekeTools.getTextFromResId(R.string.app_name) : title;
        title = cutString(title);
        // desc is "" without a ShareBody; a null desc from the body passes through cutString
        // unchanged.
        desc = cutString(desc);
        long size = 32000;
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), R.mipmap.app_logo);
        // The app logo is the share icon, compressed with 32000 as the size argument before going
        // into the model.
        byte[] icon = WechatShareTools.compressByQuality(bitmap, size, true, true);
        WechatShareModel model = new WechatShareModel(shareUrl, title, desc, icon);
        return model;
    }

    @OnClick({R.id.dialog_pgshare_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_pgshare_cancel:
                dismiss();
                break;
        }
    }
}
