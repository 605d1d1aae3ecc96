/*
 * Abstract base for the app's support-library fragments: it inflates the layout once, binds views,
 * then loads remote data either when the view is created or, with lazy loading on, once the view
 * exists and the fragment is visible. Refresh requests posted through mHandler arrive as message
 * codes and run the matching overridable hook, but only while the host BaseActivity exists and is
 * not finishing. Navigation reuses one Intent and passes strings under transmitTag and
 * nextTitleTag, while for-result starts and results go through a FragmentResultListener set from
 * outside. A per-instance PGTag made in onCreate filters login, logout and share notifications so
 * only those carrying this fragment's tag reach its hooks.
 */
package com.garrorix.yiqihong.ui.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.view.dialog.BottomDialogListener;
import com.garrorix.yiqihong.view.dialog.NormalBottomDialog;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.wxapi.WXEntryActivity;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Random;

public abstract class BaseFragment extends Fragment {
	/**
	 * Message code that handleMessage routes to refreshCustomAction; at 1000 it does not collide
	 * with the built-in codes 1 to 8 used by the send methods.
	 */
	protected static final int customMessageType = 1000;

	/**
	 * Key under which navigation methods and putTransmitInfo store the transmitted string;
	 * getTransmitInfo reads the same key from the fragment arguments.
	 */
	public static final String transmitTag = "transmitTag";
	/**
	 * Extra key for the nextTitle string that every disNextActivity and disNextActivityForResult
	 * overload puts into the Intent.
	 */
	public static final String nextTitleTag = "nextTitleTag";
	/**
	 * Performs for-result starts and receives results; while it is null, disNextActivityForResult
	 * and setResult do nothing.
	 */
	protected FragmentResultListener fragmentResultListener;
	/**
	 * Created lazily on first navigation and reused; each navigation method clears its extras
	 * before adding new ones.
	 */
	private Intent mIntent;

	/**
	 * Built in onCreate, compared with NotifyInfo.tag to pick out notifications meant for this
	 * fragment, passed along with HTTP requests and handed to WXEntryActivity before WeChat auth.
	 */
	public PGTag myPGTag;

	/**
	 * Inflated once and kept across view destruction: onCreateView returns the same view again,
	 * and onDestroyView detaches it from its old parent so it can be added to a new container.
	 */
	protected View rootView;
	protected YQHShareDialog yqhShareDialog;
	public Context mContext = null;
	public Activity mActivity = null;
	/**
	 * Read by LBNormalFragment to decide whether the initial data load sends a request at once;
	 * defaults to true.
	 */
	protected boolean syncSoon = true;
	/**
	 * Bitmap from the latest creatDrawable call, recycled in onDestroy.
	 */
	private Bitmap backBitmap = null;
	/**
	 * isUIVisible and isViewCreated are the two conditions lazyLoad waits for; both are reset
	 * after the load runs.
	 */
	private boolean isUIVisible;
	private boolean isViewCreated;

	/**
	 * A Handler built without a looper binds to the looper of the thread that constructs the
	 * fragment, so hooks run on that thread.
	 */
	public Handler mHandler = new MsgHandler(this);

	// Holds the fragment weakly so queued messages do not keep it alive.
	static class MsgHandler extends Handler {
		private WeakReference<BaseFragment> mFragment;

		MsgHandler(BaseFragment mFragment) {
			this.mFragment = new WeakReference<>(mFragment);
		}

		@Override
		public void handleMessage(Message msg) {
			BaseFragment baseFragment = mFragment.get();
			if (baseFragment != null) {
				baseFragment.handleMessage(msg);
			}
		}
	}

	/**
	 * Example: sendUpdatePart2UiMsg posts code 5, which lands in refreshPart2UiAction; code 2 is
	 * consumed without calling any hook. The cast assumes the host is a BaseActivity.
	 */
	private void handleMessage(Message msg) {
		BaseActivity mActivity = (BaseActivity) getActivity();
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		switch (msg.what) {
		case 1:
			refreshUiAction();
			break;
		case 2:
			break;
		case 3:
			refreshPartUiAction();
			break;
		case 4:
			refreshPart1UiAction();
			break;
		case 5:
			refreshPart2UiAction();
			break;
		case 6:
			refreshPart3UiAction();
			break;
		case 7:
			refreshPart4UiAction();
			break;
		case 8:
			hideProgressBarAction();
			break;
		case customMessageType:
			refreshCustomAction();
			break;
		default:
			break;
		}
	}

	/**
	 * The hooks below are empty by default; subclasses override the ones whose message codes they
	 * send.
	 */
	protected void refreshUiAction() {

	}

	protected void hideProgressBarAction() {

	}

	protected void refreshPartUiAction() {

	}

	protected void refreshPart1UiAction() {

	}

	protected void refreshPart2UiAction() {

	}

	protected void refreshPart3UiAction() {

	}

	protected void refreshPart4UiAction() {

	}

	protected void refreshCustomAction() {

	}

	private void sendSetTypefaceMsg() {
		Message msg = new Message();
		msg.what = 2;
		mHandler.sendMessage(msg);
	}

	/**
	 * Each send method posts a fresh Message with its code, so it can be called from any thread;
	 * the hook runs later on mHandler's looper, not inside the call.
	 */
	public void sendUpdatePartUiMsg() {
		Message msg = new Message();
		msg.what = 3;
		mHandler.sendMessage(msg);
	}

	public void sendUpdatePart1UiMsg() {
		Message msg = new Message();
		msg.what = 4;
		mHandler.sendMessage(msg);
	}

	public void sendUpdatePart2UiMsg() {
		Message msg = new Message();
		msg.what = 5;
		mHandler.sendMessage(msg);
	}

	public void sendUpdatePart3UiMsg() {
		Message msg = new Message();
		msg.what = 6;
		mHandler.sendMessage(msg);
	}

	public void sendUpdatePart4UiMsg() {
		Message msg = new Message();
		msg.what = 7;
		mHandler.sendMessage(msg);
	}

	protected void sendHideProgressMsg() {
		Message msg = new Message();
		msg.what = 8;
		mHandler.sendMessage(msg);
	}

	public void sendUpdateUiMsg() {
		Message msg = new Message();
		msg.what = 1;
		mHandler.sendMessage(msg);
	}

	protected void afterXuNiChange() {

	}

	public String getCustomTitle() {
		return initTitle();
	}

	/**
	 * Returning false makes onViewCreated load data at once; returning true defers the load until
	 * setUserVisibleHint reports the fragment visible.
	 */
	public boolean isLayLoad() {
		return false;
	}

	/**
	 * Gate checked by back and backWithResult; return false to stop them finishing the host
	 * activity.
	 */
	public boolean isCanBack() {
		return true;
	}

	public void setSyncSoon(boolean syncSoon) {
		this.syncSoon = syncSoon;
	}

	/**
	 * Both read the locally stored user from the app's login manager; the static form serves
	 * callers that have no fragment instance.
	 */
	public YQHUser getYQHUserLocal() {
		return MyApp.getInstance().loginManager.getMyUserFromLocal();
	}

	public static YQHUser getUser() {
		return MyApp.getInstance().loginManager.getMyUserFromLocal();
	}

	/**
	 * RGB_565 uses two bytes per pixel, so a 1080x1920 image takes 1080*1920*2 = 4,147,200 bytes
	 * instead of twice that in ARGB_8888.
	 */
	private Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	/**
	 * Keeps the decoded bitmap in backBitmap so onDestroy can recycle it; the returned drawable
	 * shares that bitmap, so it cannot be drawn once the fragment is destroyed.
	 */
	public BitmapDrawable creatDrawable(Context _ctx, int drawbleId) {
		backBitmap = readBitMap(_ctx, drawbleId);
		return new BitmapDrawable(backBitmap);
	}

	/**
	 * Tag is the current time in milliseconds, an underscore and a random number from 0 to 99,
	 * e.g. time 123456 with draw 42 gives "123456_42".
	 */
	private void initPGTag() {
		Random random = new Random();
		int pgint = random.nextInt(100);
		myPGTag = new PGTag();
		myPGTag.tag = String.valueOf(System.currentTimeMillis()) + "_"
				+ String.valueOf(pgint);
	}

	/**
	 * A value greater than 0 is inflated; 0 or less falls back to Fragment's default view, which
	 * is null, and onInitView still runs.
	 */
	protected abstract int getLayoutResource();

	/**
	 * Called once, right after the root view is first created and bound; not called again when the
	 * cached view is reused.
	 */
	protected abstract void onInitView(Bundle savedInstanceState);

	/**
	 * Called from onViewCreated, or from lazyLoad when lazy loading is on.
	 */
	protected void onInitData2Remote() {

	}

	protected abstract String initTitle();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext is set from the host activity here and used by navigation and toasts; unlike
		// mActivity, it is not cleared on detach.
		this.mContext = getActivity();
		initPGTag();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// mActivity tracks attachment: set on attach, cleared on detach.
		this.mActivity = getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.mActivity = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (rootView != null) {
			ViewParent parent = rootView.getParent();
			// Removing the view from its old container lets the next onCreateView return the
			// cached view without it still having a parent.
			if (parent != null) {
				((ViewGroup) parent).removeView(rootView);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates and binds; later calls after view destruction return the
		// same cached view.
		if (rootView == null) {
			if (getLayoutResource() > 0) {
				rootView = inflater.inflate(getLayoutResource(), container,
						false);
			} else {
				rootView = super.onCreateView(inflater, container,
						savedInstanceState);
			}
			if (rootView != null) {
				ButterKnife.bind(this, rootView);
			}
			onInitView(savedInstanceState);
		}
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view,
			Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With lazy loading, mark the view ready and try to load; if the fragment is not yet
		// visible, the load waits for setUserVisibleHint(true).
		if (isLayLoad()) {
			isViewCreated = true;
			lazyLoad();
		} else {
			onInitData2Remote();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			isUIVisible = true;
			lazyLoad();
		} else {
			isUIVisible = false;
		}
	}

	/**
	 * Trace: view created sets isViewCreated, hint true sets isUIVisible, the load runs and both
	 * are cleared; a later hint false then true does not reload because isViewCreated stays false
	 * until onViewCreated runs again.
	 */
	private void lazyLoad() {
		if (isViewCreated && isUIVisible) {
			onInitData2Remote();
			isViewCreated = false;
			isUIVisible = false;
		}
	}

	/**
	 * The shared mIntent is reused, but its extras from an earlier call are cleared first.
	 * When both strings are empty, no new extras are added.
	 */
	public void disNextActivity(Class _class, String transmitInfo,
			String nextTitle) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		// Both strings go in when either is non-empty, so the receiver may read null for the other
		// one.
		if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, transmitInfo);
			bundle.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(bundle);
		}
		mIntent.setClass(mContext, _class);
		mContext.startActivity(mIntent);
		BaseActivity mActivity = (BaseActivity) getActivity();
		// The transition override must follow startActivity to apply to that start.
		if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.default_anim_in,
					R.anim.default_anim_out);
		}
	}

	/**
	 * With isChangeVisible true the start has no animation; false uses the up_in and down_out pair
	 * instead of the default pair.
	 */
	public void disNextActivity(Class _class, String transmitInfo,
			String nextTitle, boolean isChangeVisible) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, transmitInfo);
			bundle.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(bundle);
		}
		mIntent.setClass(mContext, _class);
		mContext.startActivity(mIntent);
		BaseActivity mActivity = (BaseActivity) getActivity();
		if (mActivity != null && isChangeVisible) {
			mActivity.overridePendingTransition(0, 0);
		} else if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.up_in, R.anim.down_out);
		}
	}

	/**
	 * Starts with a scene transition sharing shareView under the name "share", so the target view
	 * needs the same transition name; with no host activity nothing starts.
	 */
	protected void disNextActivity(Class _class, String transmitInfo,
			String nextTitle, View shareView) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, transmitInfo);
			bundle.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(bundle);
		}
		mIntent.setClass(mContext, _class);
		BaseActivity mActivity = (BaseActivity) getActivity();
		if (mActivity != null) {
			mActivity.overridePendingTransition(0, 0);
		}
		if (mActivity != null) {
			ActivityOptions activityOptions = ActivityOptions
					.makeSceneTransitionAnimation(
							(Activity) mActivity,
							Pair.create(shareView, "share"));
			mContext.startActivity(mIntent, activityOptions.toBundle());
		}
	}

	/**
	 * The caller's bundle is used directly and gains the nextTitleTag key; with a null bundle and
	 * an empty title no extras are set. transmitTag is not written here, so receivers read the
	 * bundle's own keys.
	 */
	public void disNextActivity(Class _class, Bundle transmitInfo,
			String nextTitle) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		if (transmitInfo != null || !TextUtils.isEmpty(nextTitle)) {
			if (transmitInfo == null) {
				transmitInfo = new Bundle();
			}
			transmitInfo.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(transmitInfo);
		}
		mIntent.setClass(mContext, _class);
		mContext.startActivity(mIntent);
		BaseActivity mActivity = (BaseActivity) getActivity();
		if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.default_anim_in,
					R.anim.default_anim_out);
		}
	}

	public void setFragmentResultListener(
			FragmentResultListener fragmentResultListener) {
		this.fragmentResultListener = fragmentResultListener;
	}

	/**
	 * Hands the prepared Intent and requestCode to fragmentResultListener, which performs the
	 * start; with no listener set the call does nothing.
	 */
	public void disNextActivityForResult(Class _class, String transmitInfo,
			String nextTitle, int requestCode) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, transmitInfo);
			bundle.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(bundle);
		}
		mIntent.setClass(mContext, _class);
		if (fragmentResultListener != null) {
			fragmentResultListener.startActivityForResult(mIntent, requestCode);
		}
	}

	protected void disNextActivityForResult(Class _class, String transmitInfo,
			String nextTitle, int requestCode, boolean isChangeVisible) {
		if (mIntent == null) {
			mIntent = new Intent();
		}
		mIntent.replaceExtras((Bundle) null);
		if (!TextUtils.isEmpty(transmitInfo) || !TextUtils.isEmpty(nextTitle)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, transmitInfo);
			bundle.putString(nextTitleTag, nextTitle);
			mIntent.putExtras(bundle);
		}
		mIntent.setClass(mContext, _class);
		if (fragmentResultListener != null) {
			fragmentResultListener.startActivityForResult(mIntent, requestCode);
		}
	}

	/**
	 * Forwards the result to the listener; dropped when none is set.
	 */
	protected void setResult(Object object, String info, int result) {
		if (fragmentResultListener != null) {
			fragmentResultListener.setResult(object, info, result);
		}
	}

	protected BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	/**
	 * Returns after a toast when WeChat is not installed. myPGTag is stored in
	 * WXEntryActivity.pgTag before sending, since customNotifyEvent reacts only to a login
	 * notification whose tag equals myPGTag.
	 */
	public void weixinAuth() {
		if (!MyApp.getInstance().mWxApi.isWXAppInstalled()) {
			MousekeTools.showToast(MousekeTools
					.getTextFromResId(R.string.weixin_not_install));
			return;
		}
		WXEntryActivity.pgTag = myPGTag;
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "yqh_wx_login";
		boolean isSend = MyApp.getInstance().mWxApi.sendReq(req);
		// The waiting dialog is shown whether or not sendReq returned true; isSend is only logged.
		PGLog.e(String.valueOf(isSend));
		BaseActivity mActivity = getBaseActivity();
		if (mActivity != null) {
			mActivity.showDialog(MousekeTools
					.getTextFromResId(R.string.weixin_authing));
		}
	}

	/**
	 * Calls onLoginSuccess only for a login-success notification whose non-empty tag equals this
	 * fragment's non-empty tag; notifyInfo must not be null.
	 */
	public void customNotifyEvent(NotifyInfo notifyInfo) {
		if (notifyInfo.type == NotifyInfo.tell_AC_login_success) {
			if (myPGTag != null && !TextUtils.isEmpty(myPGTag.tag)
					&& !TextUtils.isEmpty(notifyInfo.tag)
					&& notifyInfo.tag.equals(myPGTag.tag)) {
				onLoginSuccess();
			}
		}
	}

	protected void onLoginSuccess() {
		PGLog.e("onLoginSuccess");
	}

	/**
	 * Runs customNotifyEvent first, then applies the same tag check to logout and WeChat share.
	 * For a share the dialog is dismissed only if it is showing, and shareSuccessByWeixin runs
	 * only when info.info equals the fixed success text; if the dialog is already closed, nothing
	 * runs.
	 */
	public void notifyAllActivity(NotifyInfo info) {
		customNotifyEvent(info);
		switch (info.type) {
		case NotifyInfo.tell_AC_logout_success:
			if (myPGTag != null && !TextUtils.isEmpty(myPGTag.tag)
					&& !TextUtils.isEmpty(info.tag)
					&& info.tag.equals(myPGTag.tag)) {
				onLogoutSuccess();
			}
			break;
		case NotifyInfo.tell_AC_Weixin_share:
			if (myPGTag != null && !TextUtils.isEmpty(myPGTag.tag)
					&& !TextUtils.isEmpty(info.tag)
					&& info.tag.equals(myPGTag.tag)) {
				if (yqhShareDialog != null && yqhShareDialog.isShowing()) {
					yqhShareDialog.dismiss();
					if (!TextUtils.isEmpty(info.info)
							&& info.info.equals("分享成功")) {
						shareSuccessByWeixin();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns "" when the fragment has no arguments, but null when the arguments exist without the
	 * transmitTag key.
	 */
	public String getTransmitInfo() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			return bundle.getString(transmitTag);
		}
		return "";
	}

	/**
	 * Replaces the whole arguments bundle; an empty or null string leaves the existing arguments
	 * as they are.
	 */
	public void putTransmitInfo(String infoString) {
		if (!TextUtils.isEmpty(infoString)) {
			Bundle bundle = new Bundle();
			bundle.putString(transmitTag, infoString);
			setArguments(bundle);
		}
	}

	/**
	 * Finishes the host activity only when isCanBack allows it and a host exists.
	 */
	public void back() {
		if (isCanBack()) {
			BaseActivity mActivity = getBaseActivity();
			if (mActivity != null) {
				mActivity.finish();
			}
		}
	}

	protected void backWithResult() {
		if (isCanBack()) {
			BaseActivity mActivity = getBaseActivity();
			if (mActivity != null) {
				mActivity.finish();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Loading UI lives in the host BaseActivity; these wrappers do nothing when no host is
	 * attached.
	 */
	protected void showLoadingLayout() {
		BaseActivity baseActivity = getBaseActivity();
		if (baseActivity != null) {
			baseActivity.showLoadingLayout();
		}
	}

	public void hideLoadingLayout() {
		BaseActivity baseActivity = getBaseActivity();
		if (baseActivity != null) {
			baseActivity.hideLoadingLayout();
		}
	}

	protected void showCustomLoadingLayout() {
		BaseActivity baseActivity = getBaseActivity();
		if (baseActivity != null) {
			baseActivity.showCustomLoadingDialog();
		}
	}

	public void hideCustomLoadingLayout() {
		BaseActivity baseActivity = getBaseActivity();
		if (baseActivity != null) {
			baseActivity.hideCustomLoadingDialog();
		}
	}

	/**
	 * Hides the host's loading layout before teardown, drops queued messages so no hook runs after
	 * destroy, and recycles the bitmap from creatDrawable.
	 */
	@Override
	public void onDestroy() {
		hideLoadingLayout();
		super.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
		if (backBitmap != null && !backBitmap.isRecycled()) {
			backBitmap.recycle();
		}
	}

	/**
	 * Default returns false and shows nothing; subclasses override it, and the OK button of the
	 * dialog from showIfLoginDialog calls it.
	 */
	public boolean showLoginDialog() {
		return false;
	}

	/**
	 * Cached bottom dialog created by the first showIfLoginDialog call.
	 */
	private NormalBottomDialog loginDialog;

	protected void onLoginFailed() {
		PGLog.e("onLoginFailed");
	}

	protected void onLogoutSuccess() {

	}

	protected void shareSuccessByWeixin() {

	}

	protected void onPgFragmentResult(int requestCode, int resultCode,
			Intent data) {

	}

	/**
	 * Shows a resource string for 3000 ms, longer than the 1000 ms used by the string toasts.
	 */
	protected void showToast(int rid) {
		String message = MousekeTools.getTextFromResId(rid);
		RxToast.customToastShowMid(mContext, message, 3000).show();
	}

	/**
	 * Hands the toast to the app's main-thread runner, so it can be called from background
	 * threads.
	 */
	protected void showToastMainUi(final String strContent) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				showToast(strContent);
			}
		};
		MyApp.getInstance().runOnMainUi(runnable);
	}

	/**
	 * Null or empty messages are skipped.
	 */
	public void showToast(String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		RxToast.customToastShowMid(mContext, msg, 1000).show();
	}

	/**
	 * Same middle toast for 1000 ms as showToast(String), with the same empty check.
	 */
	public void showMidToast(String msg) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		RxToast.customToastShowMid(mContext, msg, 1000).show();
	}

	/**
	 * The message is used only when the dialog is first built, and an empty one falls back to the
	 * tishi_wenxin string; later calls show the cached dialog with its first title.
	 */
	protected void showIfLoginDialog(String notifyMsg) {
		if (loginDialog == null) {
			if (TextUtils.isEmpty(notifyMsg)) {
				notifyMsg = MousekeTools
						.getTextFromResId(R.string.tishi_wenxin);
			}
			loginDialog = new NormalBottomDialog(mContext);
			loginDialog.setDialogTitle(notifyMsg);
			loginDialog.setOkTitle(MousekeTools
					.getTextFromResId(R.string.login_soon));
			loginDialog.setBottomDialogListener(new BottomDialogListener() {

				@Override
				public void onOkClick() {
					showLoginDialog();
				}

				@Override
				public void onCancelClick() {

				}
			});
		}
		loginDialog.show();
	}
}
