/*
 * Shows a list of explanation texts for membership tiers, with the tier that matches the local
 * user's status placed first. onInitView fills four text buffers once through initBuffer and
 * builds one ExplainBean per tier in an order chosen by the user's status. It then hands the list
 * to a MemberExplainPermissionAdapter on the RecyclerView. The RecyclerView is bound in
 * onCreateView and released in onDestroyView, so onInitView depends on that binding already being
 * in place. The remaining overrides return null or 0, and the two result callbacks have empty
 * bodies.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.ExplainBean;
import com.garrorix.yiqihong.ui.adapter.qr.MemberExplainPermissionAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IncomeExplainFragment extends LBNormalFragment {
	/**
	 * Set in onCreateView and used in onDestroyView, so onDestroyView would throw a
	 * NullPointerException if onCreateView had not run.
	 */
	Unbinder											unbinder;
	@BindView(R.id.recyclerView)
	RecyclerView										recyclerView;
	/**
	 * Built by initBuffer and kept as fields, so a recreated view reuses the same texts instead of
	 * rebuilding them.
	 */
	StringBuffer vipExplain, vipExplainDraft, normalExplain, tvipExplain;

	@Override
	protected int getLayoutResource() {
		return R.layout.fm_income_explain_ismember;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		super.onInitView(savedInstanceState);
		// Has to run before the toString calls below, which would throw on null buffers.
		initBuffer();

		List<ExplainBean> beans = new ArrayList<>();
		// With no local user, beans stays empty and the adapter is given an empty list.
		if (getYQHUserLocal() != null) {

			// isMember is tested first, so a user for whom both isMember and isSVIP are true takes
			// this branch. Both branches give the same order, VIP then TVIP then NORMAL.
			if (getYQHUserLocal().isMember()) {
				ExplainBean bean = new ExplainBean();
				bean.type = "VIP";
				bean.explain = vipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "TVIP";
				bean.explain = tvipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "NORMAL";
				bean.explain = normalExplain.toString();
				beans.add(bean);

			} else if (getYQHUserLocal().isSVIP()) {
				ExplainBean bean = new ExplainBean();
				bean.type = "VIP";
				bean.explain = vipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "TVIP";
				bean.explain = tvipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "NORMAL";
				bean.explain = normalExplain.toString();
				beans.add(bean);

			} else if (getYQHUserLocal().isTVIP()) {
				ExplainBean bean = new ExplainBean();
				bean.type = "TVIP";
				bean.explain = tvipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "VIP";
				bean.explain = vipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "NORMAL";
				bean.explain = normalExplain.toString();
				beans.add(bean);

			} else {
				ExplainBean bean = new ExplainBean();
				bean.type = "NORMAL";
				bean.explain = normalExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "VIP";
				bean.explain = vipExplain.toString();
				beans.add(bean);

				bean = new ExplainBean();
				bean.type = "TVIP";
				bean.explain = tvipExplain.toString();
				beans.add(bean);
			}
		}

		// The adapter starts without data. The list is supplied after setAdapter through
		// setNewData.
		MemberExplainPermissionAdapter mAdapter = new MemberExplainPermissionAdapter(0, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setAdapter(mAdapter);
		mAdapter.setNewData(beans);
	}

	private void initBuffer() {

		// All four buffers are assigned together inside this block. After the first run the test
		// is false and the texts are not rebuilt. tvipExplain is left out of the test because it
		// is never set apart from the others.
		if (vipExplain == null || vipExplainDraft == null || normalExplain == null) {

			vipExplainDraft = new StringBuffer();
			// Each entry is a numbered heading line followed by an indented body line, each ending
			// in a newline, so every bean's text spans several lines.
			vipExplainDraft.append("1、VIP专属红包").append("\n");
			vipExplainDraft.append("     成为专属会员后，可以发布VIP专属商品红包，更方便推广商品。").append("\n");
			vipExplainDraft.append("2、定时红包雨").append("\n");
			vipExplainDraft.append("      成为专属会员后，您可以定时发布红包雨，极好的宣传您的品牌。").append("\n");
			vipExplainDraft.append("3、奖励收益").append("\n");
			vipExplainDraft.append("   成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。").append("\n");
			vipExplainDraft.append("4、特惠车险").append("\n");
			vipExplainDraft.append("   成为专属会员后，购买车险低至2.5折，为爱车保驾护航。（点击APP首页会员特权，根据提示输入相关信息即可购买）")
					.append("\n");

			vipExplain = new StringBuffer();
			vipExplain.append("1、VIP专属红包").append("\n");
			vipExplain.append("     成为专属会员后，可以发布VIP专属商品红包，更方便推广商品。").append("\n");
			vipExplain.append("2、定时红包雨").append("\n");
			vipExplain.append("      成为专属会员后，您可以定时发布红包雨，极好的宣传您的品牌。").append("\n");
			vipExplain.append("3、奖励收益").append("\n");
			vipExplain.append("   成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。").append("\n");
			vipExplain.append("4、特惠车险").append("\n");
			vipExplain.append("    成为专属会员后，购买车险低至2.5折，为爱车保驾护航。（点击APP首页会员特权，根据提示输入相关信息即可购买）").append(
					"\n");

			tvipExplain = new StringBuffer();
			tvipExplain.append("1、新人专享").append("\n");
			tvipExplain.append("    每人仅有一次成为“体验会员”的机会，若已成为“专属会员”则自动取消新人体验机会。")
					.append("\n");
			tvipExplain.append("2、享受专属").append("\n");
			tvipExplain
					.append("成为体验会员后，您可以在有效期内享受除邀请好友现金奖励外其它所有专属会员的权益。")
					.append("\n");
			tvipExplain.append("3、奖励收益").append("\n");
			tvipExplain.append("成为专属会员后，您不仅可以获得您邀请的好友收益，还可以获得您好友邀请来的好友收益。").append(
					"\n");

			normalExplain = new StringBuffer();
			// A single string with one embedded newline. It gives two lines and, unlike the other
			// buffers, has no trailing newline.
			normalExplain.append("             直接好友发红包，您获得总额的2% \n间接好友发红包，您获得总额的1%");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates the root view, and the binding has to use that same root to find
		// recyclerView.
		View root = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbind runs after the base teardown and clears recyclerView, so the fragment holds no
		// view after its view is destroyed.
		unbinder.unbind();
	}

	@Override
	protected String initTitle() {
		return null;
	}

	@Override
	protected void onSuccess(String result) {

	}

	@Override
	protected void onFailure(String result) {

	}

	@Override
	protected int getRequestType() {
		return 0;
	}

	@Override
	protected String getUrl() {
		return null;
	}

	@Override
	protected Map<String, String> getParams() {
		return null;
	}

	@Override
	protected JSONObject getJsonParams() {
		return null;
	}

}
