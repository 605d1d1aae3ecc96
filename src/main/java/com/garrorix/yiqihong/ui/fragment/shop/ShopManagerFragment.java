/*
 * Shows the signed-in user's shop: a header with the shop's image, name and note, and below it a
 * page of that shop's goods, or a no-data panel when the user has no shop. The base refresh flow
 * posts the user id to the mall-check endpoint. parseResult fills shopBean and asks for the header
 * refresh. refreshPart1UiAction then records the mall id on the locally saved user and calls
 * getGoodList, whose reply lands in goodsInfo and is drawn by refreshUiAction. Each row's menu
 * leads through a confirmation dialog to one of four goods requests, each of which reloads the
 * goods page on success, and returning from the open-shop or edit-shop screen runs the shop check
 * again.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.bean.share.ShareBody;
import com.garrorix.yiqihong.bean.shop.GoodManagerFunctionItem;
import com.garrorix.yiqihong.bean.shop.GoodsInfoEmpty;
import com.garrorix.yiqihong.bean.shop.MyShopBean;
import com.garrorix.yiqihong.bean.shop.ShopResultBean;
import com.garrorix.yiqihong.bean.shop.goodsInfoBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.GoodsManagerFunctionListener;
import com.garrorix.yiqihong.ui.activity.shop.ApplyOpenStoreActivity;
import com.garrorix.yiqihong.ui.activity.shop.addShopFragmentFirstActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.shop.GoodsManagerAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.GoToAPP;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.view.pop.GoodsManagerPop;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManagerFragment extends RefreshFragment<MyShopBean> {


    public TextView storeDesTxt;
    public ImageView storeImage;
    public TextView storeName;
    @BindView(R.id.titleTxt)
    TextViewRegular titleTxt;
    @BindView(R.id.fmNoData)
    LinearLayout fmNoData;
    @BindView(R.id.rlHava)
    RelativeLayout rlHava;
    @BindView(R.id.addGoods)
    TextView addGoods;


    private LinearLayout updateLL;
    private TextView goodNumTxt;
    @BindView(R.id.shareImage)
    ImageView shareImage;

    /**
     * Holds the whole parsed mall-check response. It stays null until a shop is found, which is
     * why the edit-shop click checks it first; the later header and goods steps read data.result
     * from it.
     */
    MyShopBean shopBean;

    /**
     * Holds the latest goods-page reply. refreshUiAction reads its data.dataArray, so getGoodList
     * must have set it before an update message is sent.
     */
    goodsInfoBean goodsInfo;
    GoodsManagerPop goodsManagerPop;

    /**
     * Routes the bound buttons: back, share, add goods, and the no-shop submit button. The submit
     * button opens the apply screen and expects a result under the open-store request code.
     */
    @OnClick({R.id.shareImage, R.id.addGoods, R.id.base_title_back, R.id.btnSubmit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.base_title_back:
                back();
                break;
            case R.id.shareImage:
                toShare();
                break;
            case R.id.addGoods:
                disNextActivity(addShopFragmentFirstActivity.class, "", "新增商品");
                break;
            case R.id.btnSubmit:
                disNextActivityForResult(ApplyOpenStoreActivity.class, "", "申请开店", PageConstant.OPEN_STORE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        GoodsManagerAdapter adapter = new GoodsManagerAdapter(mContext, R.layout.goos_manager_item, null);
        // Adapter callbacks carry a type. Type 0 is the row's menu button and opens the action
        // popup anchored to the tapped view; type 1 opens the item's url in Taobao; other types
        // are ignored.
        adapter.setListener(new GoodsManagerAdapter.myLisenter() {
            @Override
            public void click(int i, int type, GoodsInfoEmpty.goodsInfoItem item, View v) {
                if (type == 0) {
                    initPop(v, item, i);
                } else if (type == 1) {
                    GoToAPP.openTaoBao(getActivity(), item.url);
                }
            }
        });
        return adapter;
    }


    /**
     * 设置头的拦截事件
     *
     * @return
     */
    @Override
    public boolean topViewIsCanMove() {
        return true;
    }

    /**
     * goodsStatus picks the popup flavour: status 2 builds it with true and status 1 with false.
     * Each chosen function item maps to a confirmation prompt (15 delete, 16 put on sale, 13 take
     * off sale, 12 pin to top). The prompt carries the goods id, not the row position.
     */
    final void initPop(View view, final GoodsInfoEmpty.goodsInfoItem item, final int postition) {
        if (item.goodsStatus == 2) {
            goodsManagerPop = new GoodsManagerPop(mContext, true);
        } else if (item.goodsStatus == 1) {
            goodsManagerPop = new GoodsManagerPop(mContext, false);
        }
        goodsManagerPop.createPopup();
        goodsManagerPop.setGoodsManagerFunctionListener(new GoodsManagerFunctionListener() {
            @Override
            public void onClickFunctionItem(GoodManagerFunctionItem item2) {
                switch (item2.type) {
                    case 15:
                        showTipDialog("您是否确认删除此商品？", item2.type, item.goodsId);
                        break;
                    case 16:
                        showTipDialog("您是否确认上架此商品？", item2.type, item.goodsId);
                        break;
                    case 13:
                        showTipDialog("您是否确认下架此商品？", item2.type, item.goodsId);
                        break;
                    case 12:
                        showTipDialog("您是否确认置顶此商品？", item2.type, item.goodsId);
                        break;
                }
            }
        });
        goodsManagerPop.showPop(view);
    }

    /**
     * The confirm action sits on the negative button slot, labelled 确定, and the dismiss-only
     * action on the positive slot, labelled 取消, so where each button appears follows those slots.
     * Only the confirm path sends a request.
     */
    final void showTipDialog(String tipStr, final int type, final int goodsId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("温馨提示");
        builder.setMessage(tipStr);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                function(type, goodsId);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The second argument is the goods id passed on from showTipDialog, turned into a string for
     * the request body. For example, type 15 with id 42 posts {"goodsId":"42"} to the delete
     * endpoint. Unknown types do nothing.
     */
    final void function(int type, int postition) {
        switch (type) {
            case 16:
                upGoods(String.valueOf(postition));
                break;
            case 15:
                deleteGoods(String.valueOf(postition));
                break;
            case 13:
                offGoods(String.valueOf(postition));
                break;
            case 12:
                topGoods(String.valueOf(postition));
                break;
        }
    }

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_my_shop;
    }

    @Override
    protected View initHeadLayout() {
        // The header is inflated without a parent. Its views are kept in fields because
        // refreshPart1UiAction and refreshUiAction fill them later.
        View v = LayoutInflater.from(mContext).inflate(R.layout.fm_my_shop_head, null);
        storeImage = (ImageView) v.findViewById(R.id.storeImage);
        storeName = (TextView) v.findViewById(R.id.storeName);
        storeDesTxt = (TextView) v.findViewById(R.id.storeDesTxt);
        updateLL = (LinearLayout) v.findViewById(R.id.updateLL);
        goodNumTxt = (TextView) v.findViewById(R.id.goodNumTxt);
        updateLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopBean != null) {
                    // The current shop goes to the edit screen as a fastjson string. Returning
                    // from that screen triggers the same result handling as opening a shop.
                    disNextActivityForResult(ApplyOpenStoreActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(shopBean), "编辑店铺", PageConstant.OPEN_STORE_REQUEST_CODE);
                }
            }
        });
        return v;
    }

    @Override
    protected View initFootLayout() {
        return null;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected JSONObject initRequestJson() {
        // The loading layout shown here is hidden in parseResult. The request body carries only
        // the local user's id.
        showLoadingLayout();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected String initRequestUrl() {
        // This is the same endpoint checkMyIsOpenStore posts to, so pull-to-refresh and the
        // recheck after editing read the same reply shape.
        return U.checkMall();
    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        return true;
    }

    @Override
    protected List<MyShopBean> parseResult(String result) {
        List<MyShopBean> list = new ArrayList<>();
        try {
            hideLoadingLayout();
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            // org.json stores an explicit JSON null as JSONObject.NULL, which equals null, so this
            // branch means the user has no shop. A missing data or result key throws instead; the
            // exception is caught below, the list comes back empty and the views stay unchanged.
            if (data.get("result").equals(null)) {
                titleTxt.setText("我的店铺");
                fmNoData.setVisibility(View.VISIBLE);
                rlHava.setVisibility(View.GONE);
                addGoods.setVisibility(View.GONE);
            } else {
                // The whole response is parsed, not just data, so fields are reached through
                // shopBean.data.result. The returned list holds only this one bean; the goods rows
                // come from getGoodList.
                shopBean = com.alibaba.fastjson.JSONObject.parseObject(result, MyShopBean.class);
                sendUpdatePart1UiMsg();
                rlHava.setVisibility(View.VISIBLE);
                titleTxt.setText("店铺管理");
                list.add(shopBean);
                addGoods.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected boolean isShowNodataLayout() {
        // parseResult shows the fragment's own fmNoData panel, so the base class no-data layout is
        // turned off.
        return false;
    }

    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected void getDataFailed(String erroMsg) {

    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    /**
     * Repeats parseResult's branching outside the refresh flow, for use after returning from the
     * shop screens. It updates the views and shopBean but returns no list. Failure or error only
     * hides the loading layout.
     */
    private void checkMyIsOpenStore() {
        showLoadingLayout();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.checkMall(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {

            @Override
            public void onPgSuccess(String result) {
                try {
                    hideLoadingLayout();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data.get("result").equals(null)) {
                        titleTxt.setText("我的店铺");
                        fmNoData.setVisibility(View.VISIBLE);
                        rlHava.setVisibility(View.GONE);
                        addGoods.setVisibility(View.GONE);
                    } else {
                        shopBean = com.alibaba.fastjson.JSONObject.parseObject(result, MyShopBean.class);
                        sendUpdatePart1UiMsg();
                        rlHava.setVisibility(View.VISIBLE);
                        addGoods.setVisibility(View.VISIBLE);
                        titleTxt.setText("店铺管理");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String errorMsg) {
                hideLoadingLayout();
            }

            @Override
            public void onPgError(String errorMsg) {
                hideLoadingLayout();
            }
        });
    }

    @Override
    protected void refreshPart1UiAction() {
        super.refreshPart1UiAction();
        // Uses the first mall image's thumbnail, so the reply is expected to hold at least one
        // image.
        ImageTools.getGlideImageLoader().showImage(mContext, storeImage, shopBean.data.result.mallImage.get(0).thumbnailUrl, null);
        storeName.setText(shopBean.data.result.mallName);
        storeDesTxt.setText(shopBean.data.result.mallNote);
        YQHUser yqhUser = getYQHUserLocal();
        // The mall id is written to the locally saved user before the goods page is requested, so
        // other readers of the saved user see the current shop.
        yqhUser.mallId = shopBean.data.result.mallId;
        MyApp.getInstance().loginManager.saveMyPGUser2Sh(yqhUser);
        getGoodList();
    }

    public void getStoreInfo() {
        // Switches to the shop view before the check replies. If the reply says there is no shop,
        // the check swaps back to the no-data panel.
        titleTxt.setText("店铺管理");
        fmNoData.setVisibility(View.GONE);
        rlHava.setVisibility(View.VISIBLE);
        addGoods.setVisibility(View.VISIBLE);
        checkMyIsOpenStore();
    }

    @Override
    protected void onPgFragmentResult(int requestCode, int resultCode, Intent data) {
        // Back from applying for or editing the shop (request code 17): the shop is checked again.
        if (requestCode == PageConstant.OPEN_STORE_REQUEST_CODE) {
            getStoreInfo();
        }
    }

    /**
     * Asks for one page of type-1 goods for the current mall, using the base class page counter
     * and a page size of 10. It needs shopBean to be set already. On failure or error the current
     * list stays as it is.
     */
    final void getGoodList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentPage", page);
            jsonObject.put("pageSize", 10);
            jsonObject.put("mallId", shopBean.data.result.mallId);
            jsonObject.put("goodsType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryGoodsDetail(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                // The reply is stored first and then drawn through sendUpdateUiMsg, which leads to
                // refreshUiAction.
                goodsInfo = com.alibaba.fastjson.JSON.parseObject(result, goodsInfoBean.class);
                sendUpdateUiMsg();
            }

            @Override
            public void onPgUnSuccess(String errorMsg) {

            }

            @Override
            public void onPgError(String errorMsg) {

            }
        });
    }

    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        mAdapter.notifyDataSetChanged(goodsInfo.data.dataArray);
        // The count is the size of the array just received; for example, seven items show 商品管理(7).
        goodNumTxt.setText("商品管理(" + goodsInfo.data.dataArray.size() + ")");
    }

    /**
     * topGoods, deleteGoods, offGoods and upGoods post the same {"goodsId"} body to different
     * endpoints. On success each reloads the goods page rather than editing the list locally;
     * failures are silent.
     */
    private void topGoods(final String goodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.topGoods(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                getGoodList();
            }

            @Override
            public void onPgError(String errorMsg) {

            }

            @Override
            public void onPgUnSuccess(String errorMsg) {

            }
        });
    }

    private void deleteGoods(final String goodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.deleteGoods(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                getGoodList();
            }

            @Override
            public void onPgError(String errorMsg) {

            }

            @Override
            public void onPgUnSuccess(String errorMsg) {

            }
        });
    }

    private void offGoods(final String goodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.offGoods(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                getGoodList();
            }

            @Override
            public void onPgError(String errorMsg) {

            }

            @Override
            public void onPgUnSuccess(String errorMsg) {

            }
        });
    }

    private void upGoods(final String goodId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.upGoods(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                getGoodList();
            }

            @Override
            public void onPgError(String errorMsg) {

            }

            @Override
            public void onPgUnSuccess(String errorMsg) {

            }
        });
    }


    /**
     * Edits the local list by row position. Type 1 moves the item to the front, so [A,B,C] at
     * position 2 becomes [C,A,B]; type 2 removes it. The position must lie within the array.
     */
    private void topGoodsSucess(int postion, int type) {
        switch (type) {
            case 1:
                if (goodsInfo.data.dataArray != null) {
                    GoodsInfoEmpty.goodsInfoItem item = goodsInfo.data.dataArray.get(postion);
                    goodsInfo.data.dataArray.remove(postion);
                    goodsInfo.data.dataArray.add(0, item);
                    sendUpdateUiMsg();
                }
                break;
            case 2:
                if (goodsInfo.data.dataArray != null) {
                    goodsInfo.data.dataArray.remove(postion);
                    sendUpdateUiMsg();
                }
                break;
        }
    }

    /**
     * 跳转分享
     */
    private void toShare() {
        // The dialog is built once and then reused, so its share body keeps the user id from the
        // first call. With no local user nothing is shown.
        if (yqhShareDialog == null) {
            YQHUser user = getYQHUserLocal();
            if (user == null) {
                return;
            }
            yqhShareDialog = new YQHShareDialog(mContext);
            yqhShareDialog.setPgTag(myPGTag);
            ShareBody body = new ShareBody();
            body.title = "享推用红包代替街边宣传，让您的广告瞬间覆盖全国！";
            body.desc = "发广告，小微商家选择用享推app，高效、互动、直观！";
            // The user id goes into the link's userid parameter, and shareid is left empty.
            body.link = "http://app.share.example/?userid=" + user.userId + "&shareid=";
            yqhShareDialog.setShareBody(body);
        }
        yqhShareDialog.show();
    }
}
