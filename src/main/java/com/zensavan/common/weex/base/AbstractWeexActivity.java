/*
 * Hosts a Weex page inside an activity. onCreate inflates a layout with a title bar, a reload
 * panel and a content container. It then creates a WXSDKInstance that reports back through the
 * IWXRenderListener methods and calls the subclass's init(), which renders through renderPage or
 * renderPageByUrl. Before each render the values from getPublicParams are written as JSON under
 * "params" into Weex storage for the page to read. Lifecycle callbacks and permission results are
 * forwarded to the current instance when one exists, and subclasses share a counted waiting dialog
 * and a single stored scan callback.
 */
package com.zensavan.common.weex.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.common.R;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.PlainWaitingDialog;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.ultraboss.lib.scan.utils.HTDOneKeyScanUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.appfram.storage.WXStorageModule;
import org.apache.weex.common.WXRenderStrategy;

/**
 * Weex页面Activity的基类 统一处理Weex生命周期
 */
public abstract class AbstractWeexActivity extends BaseActivity implements IWXRenderListener {
	public static final String TAG = "AbstractWeexActivity";
	private ViewGroup mContainer;
	public Context context;
	public Activity activity;
	public WXSDKInstance mWXSDKInstance;

	/**
	 * Created lazily on the UI thread by showProgressBar; onDestroy dismisses it only if it was
	 * ever created.
	 */
	private PlainWaitingDialog waitingDialog;


	/**
	 * 扫描结果的回调集合
	 */
	protected HashMap<String, ActivityResultCallback<String>> mCallbackMap = new HashMap<>();
	/**
	 * 一键扫描返回结果回调
	 */
	protected ActivityResultCallback<String> activityResultCallback = new ActivityResultCallback<String>() {
		@Override
		public void onActivityResult(String result) {
			// Forwards a one-key scan result to the callback stored under CALLBACK; if none is
			// stored, for example after resetScanCallback, the result is dropped.
			if (null == getCallbackMap()) {
				return;
			}
			ActivityResultCallback<String> callback = getCallbackMap().get(CALLBACK);
			if (callback == null) {
				return;
			}
			callback.onActivityResult(result);
		}
	};
	/**
	 * 一键扫描注册
	 */
	protected ActivityResultLauncher<Integer> activityResultLauncher;

	private LinearLayout llReload;
	private CustomTitlebar headerLayout;
	/**
	 * Set once the rendered root view has been added to the container; onException then keeps the
	 * reload panel hidden because content is already shown.
	 */
	private boolean isRemoved = false;
	/**
	 * Counts showProgressBar calls made while the dialog was already visible; each hideProgressBar
	 * uses up one before the dialog is really dismissed.
	 */
	private int showCount = 0;
	public static final String CALLBACK = "Callback";

	/**
	 * 获取注册
	 * @return
	 */
	public ActivityResultLauncher<Integer> getActivityResultLauncher() {
		return activityResultLauncher;
	}

	/**
	 * 获取注册callback list
	 * @return
	 */
	public HashMap<String, ActivityResultCallback<String>> getCallbackMap() {
		return mCallbackMap;
	}

	/**
	 * 设置扫描回调
	 * @param callback
	 */
	public void setRealScanCallback(ActivityResultCallback<String> callback) {
		// Only one scan callback is kept, so a second call replaces the first under the same key.
		mCallbackMap.put(CALLBACK, callback);
	}

	/**
	 * 重置扫描回调结果
	 */
	public void resetScanCallback(){
		mCallbackMap.clear();
	}

	/**
	 * 获取公共参数,渲染前保存到Weex本地存储里,供Weex页面拿取
	 *
	 * @return
	 */
	public static HashMap<String, Object> getPublicParams() {
		// Rebuilt on every call, so token and user fields reflect the login state at render time
		// rather than at activity creation.
		HashMap<String, Object> params = new HashMap();
		String hostUrl = Host.getHost(GlobalVariable.currentEnviroment).getUrl();
		params.put("url_main", hostUrl.substring(0, hostUrl.length()));
		params.put("loginSource", "1002");
		params.put("token",UserInfoHelp.getToken());
		UserInfoBean userInfoBean = UserInfoHelp.getUserInfo();
		params.put("userType", userInfoBean.getUserType());
		params.put("orgId", userInfoBean.getBelongOrgId());
		params.put("userId", userInfoBean.getId());
		params.put("orderChannel", userInfoBean.getOrderChannel());
		params.put("userName", userInfoBean.getName());
		params.put("employeeNum", userInfoBean.getEmployeeNum());
		params.put("companyType", userInfoBean.getCompanyType());

		//版本号
		String versionName = AppUtils.getVersionName(BaseApplication.getInstance());
		params.put("version", versionName);

		params.put("mainAccount", userInfoBean.getMainAccount());
		return params;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weex);
		headerLayout = findViewById(R.id.navi_bar);
		headerLayout.setCenterText("加载中");
		headerLayout.setLeftClickLisenter(view -> {
			VdsAgent.lambdaOnClick(view);
			onBackPressed();
		});
		llReload = findViewById(R.id.ll_reload);
		llReload.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(llReload, View.GONE);
		llReload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				NBSActionInstrumentation.onClickEventEnter(v, this);
				reloadPage();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		context = this;
		activity = this;

		// The container is resolved before the instance exists because onViewCreated adds the
		// rendered view to mContainer and skips that when it is null; init runs last so rendering
		// starts only once the instance is ready.
		mContainer = setContainer();
		createWeexInstance();
		mWXSDKInstance.onActivityCreate();
		// 设置窗口背景半透明
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		init();
	}

	private void reloadPage() {
		llReload.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(llReload, View.GONE);
		headerLayout.setCenterText("加载中");
		// Reuses whatever instance mWXSDKInstance currently holds; nothing here recreates it.
		init();
	}


	/**
	 * 初始化方法
	 */
	protected abstract void init();

	/**
	 * 设置容器
	 */
	protected ViewGroup setContainer() {
		// Subclasses may override this to render into another view group; onCreate caches the
		// result in mContainer.
		return findViewById(R.id.ll_content);
	}

	protected final ViewGroup getContainer() {
		return mContainer;
	}

	protected void createWeexInstance() {
		// Always tears down the previous instance first, so repeated creation never leaves two
		// live instances.
		destoryWeexInstance();
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		// The instance's context is this activity, which onStart depends on when it casts
		// getContext() back to AbstractWeexActivity.
		mWXSDKInstance = new WXSDKInstance(this);
		mWXSDKInstance.registerRenderListener(this);
	}

	protected void renderPage(String template, Map<String, Object> opts, String jsonInitData) {
		// 在渲染之前保存一份公共参数
		HashMap<String, Object> params0 = getPublicParams();
		String jsonParams = JSON.toJSONString(params0);
		// Issued before render so the page script can look up "params"; the template string is
		// also passed as the page name below.
		new WXStorageModule().setItem("params", jsonParams, null);

		mWXSDKInstance.setTrackComponent(true);
		mWXSDKInstance.render(template, template, opts, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
	}

	protected void renderPageByUrl(String url, Map<String, Object> opt, String jsonInitData) {
		// 在渲染之前保存一份公共参数
		HashMap<String, Object> params = getPublicParams();
		String jsonParams = JSON.toJSONString(params);
		new WXStorageModule().setItem("params", jsonParams, null);

		// 开启组件追踪
		mWXSDKInstance.setTrackComponent(true);
		// The URL serves as both page name and bundle URL; the outcome arrives through
		// onViewCreated, onRenderSuccess or onException.
		mWXSDKInstance.renderByUrl(url, url, opt, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
	}

	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public void onStart() {
		// The launcher is registered on every start, and any exception from registration is
		// printed and ignored so the lifecycle continues.
		try {
			//注册一键扫描
			activityResultLauncher = HTDOneKeyScanUtil.oneKeyRegister((AbstractWeexActivity) mWXSDKInstance.getContext(), activityResultCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();

		if (mWXSDKInstance != null) {
			mWXSDKInstance.onActivityStart();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWXSDKInstance != null) {
			mWXSDKInstance.onActivityResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mWXSDKInstance != null) {
			mWXSDKInstance.onActivityPause();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mWXSDKInstance != null) {
			mWXSDKInstance.onActivityStop();
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWXSDKInstance != null) {
			mWXSDKInstance.onActivityDestroy();
		}
		if (waitingDialog != null) {
			waitingDialog.dismiss();
		}
	}


	@Override
	public void onViewCreated(WXSDKInstance instance, View view) {
		Log.d(TAG, "onViewCreated");
		// A view that already has a parent is left in place; otherwise the container is emptied so
		// only the latest rendered root remains.
		if (view.getParent() == null && mContainer != null) {
			mContainer.removeAllViews();
			mContainer.addView(view);
			isRemoved = true;
		}
	}

	@Override
	public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
		Log.d(TAG, "onRefreshSuccess");
		hideProgressBar();

	}

	@Override
	public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
		Log.d(TAG, "onRenderSuccess");
		hideProgressBar();

	}

	@Override
	public void onException(WXSDKInstance instance, String errCode, String errMsg) {
		// Shows an error title and toast, and offers the reload panel only while no rendered view
		// has been attached.
		hideProgressBar();
		// 打印错误信息
		String bundleUrl = instance.getBundleUrl();
		Log.d(TAG, "onException code=" + errCode + "  msg=" + errMsg);
		ShowUtil.showToast(context, "加载失败：" + errMsg);
		headerLayout.setCenterText("出错啦");
		if (!isRemoved &&llReload != null) {
			llReload.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(llReload, View.VISIBLE);
		}
		Map<String, Object> params = new HashMap<>();
		params.put("pageName", bundleUrl);
		params.put("renderFailedDetail", errCode + "-" + errMsg);
	}


	/**
	 * 权限获取回调
	 *
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (mWXSDKInstance != null) {
			mWXSDKInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	protected void destoryWeexInstance() {
		if (mWXSDKInstance != null) {
			// Unregistering before destroy stops the dying instance from calling back into this
			// activity.
			mWXSDKInstance.registerRenderListener(null);
			mWXSDKInstance.destroy();
			mWXSDKInstance = null;
		}
	}

	//显示等待dialog,已显示时只计数
	public void showProgressBar() {
		// Posted to the UI thread so callers on any thread are safe to use it. Shows while the
		// dialog is visible only bump showCount, so hides balance them. Example: show, show, hide
		// leaves the dialog up with showCount 0, and a second hide dismisses it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Skipped once the activity is destroyed, so no dialog is touched after its window
				// is gone.
				if (isDestroyed()) {
					return;
				}
				if (waitingDialog == null) {
					waitingDialog = new PlainWaitingDialog(context);
					showCount = 0;
				}
				if (!waitingDialog.isShowing()) {
					waitingDialog.show();
				} else {
					showCount++;
				}

			}
		});

	}

	public void hideProgressBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isDestroyed()) {
					return;
				}
				if (waitingDialog != null) {
					if (showCount > 0) {
						showCount--;
					} else {
						waitingDialog.dismiss();
					}

				}
			}
		});


	}


}
