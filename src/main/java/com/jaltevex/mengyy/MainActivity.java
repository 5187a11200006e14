package com.jaltevex.mengyy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.DeviceUtil;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.module.bean.UnreadMessage;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.find.FindFragment;
import com.jaltevex.mengyy.view.home.HomeFragment;
import com.jaltevex.mengyy.view.message.MessageFragment;
import com.jaltevex.mengyy.view.message.NewFriendActivity;
import com.jaltevex.mengyy.view.message.SystemMessageActivity;
import com.jaltevex.mengyy.view.splash.LoginEntryActivity;
import com.jaltevex.mengyy.view.user.UserFragment;
import com.jaltevex.mengyy.widget.NoScrollViewPager;
import com.jaltevex.mengyy.widget.UpdateDialog;
import com.jaltevex.mengyy.widget.bottomnavigation.BadgeItem;
import com.jaltevex.mengyy.widget.bottomnavigation.BottomNavigationBar;
import com.jaltevex.mengyy.widget.bottomnavigation.TabItemBuilder;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushToken;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 首页
 * </p> <br>
 */
public class MainActivity
        extends BaseActivity<ConnectPresenter>
        implements
        ActTempletContract.DataView,
        BottomNavigationBar.OnTabSelectedListener
{
	@BindView(R.id.myy_main_bottom_navigation_bar)
	BottomNavigationBar       mNavigationBar;
	@BindView(R.id.myy_main_container)
	NoScrollViewPager         mContainerViewPager;

	private FragmentPagerAdapter pagerAdapter;
	/**
	 * Guards the one-time setup in requestPermissions, so connections load and permissions are
	 * asked only on the first onResume of this activity instance.
	 */
	private boolean permissionRequested;
	private BaseFragment homeFragment, messageFragment, findFragment, userFragment;
	private BadgeItem homeTab, messageTab, findTab, userTab;
	private String pushToken;
	private int pushRetryCount = 0, pushRegisterCount = 0;

	/* 返回按钮再按时间 */
	private long lastBackPressTime = 0;

	@Override
	protected void onResume()
	{
		super.onResume();
		// onResume also runs when returning from the permission dialog, so without this flag the
		// request would repeat.
		if(!permissionRequested) requestPermissions();
		//刷新红点
		EventBus.getDefault().post(new RedPointEntity());
	}

	private void requestPermissions()
	{
		presenter.checkVersion();
		permissionRequested = true;
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions
				.requestEach(
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.READ_LOGS,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.SET_DEBUG_APP,
						Manifest.permission.SYSTEM_ALERT_WINDOW
				)
		.subscribe(new Consumer<Permission>()
		{
			@Override
			public void accept(Permission permission) throws Exception
			{
				if(permission.granted)//被授予
				{
					// The pager creates homeFragment lazily, so location may be granted before it
					// exists. In that case the check below polls every 200 ms until the fragment
					// exists, and stops once the bindings are cleared.
					if(permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION))
					{
						if(homeFragment == null)
						{
							// A null bar means the views are already unbound, so nothing is
							// posted.
							if(mNavigationBar == null) return;
							mNavigationBar.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									if(homeFragment == null && mNavigationBar != null)
										mNavigationBar.postDelayed(this, 200);
									else if(homeFragment != null)
										((HomeFragment)homeFragment).locate();
								}
							}, 200);
						}
						else ((HomeFragment)homeFragment).locate();
					}
					if(permission.name.equals(Manifest.permission.READ_PHONE_STATE))
					{
						// Device details are read off the main thread. The combined header values
						// are then stored under "hawk_api_header".
						Thread thread = new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								//品牌型号
								ApiHeaders.setDeviceId(DeviceUtil.getBrand() + " " + DeviceUtil.getModel());
								//操作系统版本号
								ApiHeaders.setChannel(DeviceUtil.getOsVersion());
								//应用版本号
								ApiHeaders.setLanguage(DeviceUtil.getVersionName() + "," + DeviceUtil.getVersionNameCode());
								//获取设备id
								// null where the system gives no id; a header cannot carry null
								String deviceId = DeviceUtil.getDeviceId(MainActivity.this);
								ApiHeaders.setOsVersion(deviceId == null ? "" : deviceId);
								//保存请求头信息
								Hawk.put("hawk_api_header", new ItemBean(
										ApiHeaders.getDeviceId(),
										ApiHeaders.getChannel(),
										ApiHeaders.getOsVersion(),
										ApiHeaders.getNetworkType(),
										ApiHeaders.getUserAgent(),
										ApiHeaders.getDefaultChannel(),
										ApiHeaders.getAppToken(),
										ApiHeaders.getDefaultPlatform(),
										ApiHeaders.getLanguage(),
										ApiHeaders.getRegion(),
										ApiHeaders.getDefaultFlag()
								));
							}
						});
						thread.start();
					}
				}
				else if(permission.shouldShowRequestPermissionRationale)//拒绝授权
				{
					if(permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION))
					{
						ToastUtil.showShortToast("您拒绝了定位权限，请到系统设置选择允许后再试");
					}
				}
				else if(permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION))
				{
					ToastUtil.showShortToast("您拒绝了定位权限，请到系统设置选择允许后再试");
				}
			}
		}, new Consumer<Throwable>()
		{
			@Override
			public void accept(Throwable throwable) throws Exception
			{

			}
		})
		.isDisposed();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// A "chat" extra always opens the message tab (index 1), and any link data in the intent
		// is then ignored.
		if (intent.hasExtra("chat"))
		{
			// 切换到消息界面
			if (mNavigationBar != null)
			{
				mNavigationBar.selectTab(1);
			}
		}
		else
		{
			handleIntent(intent);
		}
	}

	@Override
	public void initPresenter() {presenter = new ConnectPresenter(this);}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		// Hawk returns an empty UserInfoEntity when nothing is stored. pushToken may then be null,
		// and registerPush sends the user to login.
		UserInfoEntity userInfoEntity = Hawk.get("hawk_user_info", new UserInfoEntity());
		pushToken = userInfoEntity.getPushToken();
		// The bar must exist before initViewPager, because the page listener calls
		// mNavigationBar.selectTab.
		initNavigationBar();
		//得到消息
		EventBus.getDefault().register(this);
		//开启消息推送
		registerPush();
		initViewPager();

		Intent intent = getIntent();
		if (intent.hasExtra("chat"))
		{
			// 切换到消息界面
			if (mNavigationBar != null)
			{
				mNavigationBar.selectTab(1);
			}
		}
		else
		{
			handleIntent(intent);
		}
	}

	/**
	 * <p>Intent中获取Uri，将路径识别出来</p><br>
	 */
	private void handleIntent(Intent intent)
	{
		// Without a push token the user is being sent to login, so link routing is skipped.
		if (pushToken == null) return;
		Uri uri = intent.getData();
		if (uri != null)
		{
			String bizType = uri.getQueryParameter("bizType");
			if (!TextUtils.isEmpty(bizType))
			{
				handleBizType(bizType, uri);
			}
			String bizId = uri.getQueryParameter("bizId");
			// Runs whenever the intent has data, even when bizType is missing or empty, so both
			// values may be null.
			presenter.markPushRead(bizType, bizId);
		}
	}

	/**
	 * Routes by bizType. "2" and "4" open an activity detail, "1" opens system messages, "6" opens
	 * an order detail, "3" opens new friends. "5" and unknown types do nothing.
	 */
	private void handleBizType(String type, Uri uri)
	{
		Bundle bundle;
		switch (type)
		{
			case "2":
			case "4":
				bundle = new Bundle();
				bundle.putLong("activity_id", Long.valueOf(uri.getQueryParameter("bizId")));
				startActivityWithAnim(bundle, ActDetailActivity.class);
				break;

			case "1":
				startActivity(new Intent(MainActivity.this, SystemMessageActivity.class));
				break;

			case "6":
				bundle = new Bundle();
				bundle.putLong("id", Long.valueOf(uri.getQueryParameter("bizId")));
				startActivityWithAnim(bundle, OrderDetailActivity.class);
				break;

			case "3":
				startActivity(new Intent(MainActivity.this, NewFriendActivity.class));
				break;

			case "5":
			default:
				break;

		}
	}

	/**
	 * <p>地理位置改变</p> <br>
	 */
	public void dispatchLocation(BDLocation location)
	{
		// Locations that arrive before the pager has created the find page are dropped.
		if(findFragment != null) ((FindFragment)findFragment).onLocationReceived(location);
	}

	/**用户登录信息过期，切换到登录注册界面*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginExpireEvent(BooleanResultEntity needReLogin){
		ToastUtil.showShortToast("登陆过期，请重新登陆");
		openActivity(null,LoginEntryActivity.class);
	}

	/**未读信息更新*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUnreadUpdateEvent(UnreadMessage unreadMessage){
		updateBadge(unreadMessage.getPosition(), unreadMessage.getNum());
	}

	/**
	 * <p>初始化 ViewPager</p><br>
	 */
	private void initViewPager()
	{
		// Each page's field is set in instantiateItem, which returns the fragment that getItem
		// creates or, after the activity is recreated, the one the FragmentManager already holds.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
		{
			@Override
			public int getCount()
			{
				// Must match the four tabs added in initNavigationBar and the positions 0–3 used
				// in the switches and in updateBadge.
				return 4;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position)
			{
				Object item = super.instantiateItem(container, position);
				switch (position)
				{
					case 0: homeFragment = (BaseFragment) item; break;
					case 1: messageFragment = (BaseFragment) item; break;
					case 2: findFragment = (BaseFragment) item; break;
					case 3: userFragment = (BaseFragment) item; break;
					default: break;
				}
				return item;
			}

			@Override
			public Fragment getItem(int position)
			{
				switch (position)
				{
					case 0:
						homeFragment = new HomeFragment();
						return homeFragment;

					case 1:
						messageFragment = new MessageFragment();
						return messageFragment;

					case 2:
						findFragment = new FindFragment();
						return findFragment;

					case 3:
						userFragment = new UserFragment();
						return userFragment;

					default:
						break;

				}
				return null;
			}
		};
		mContainerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
			}

			@Override
			public void onPageSelected(int position)
			{
				// Keeps the bottom bar in step when the page changes without a tab tap.
				switch (position)
				{
					case 0:
						mNavigationBar.selectTab(0);
						break;
					case 1:
						mNavigationBar.selectTab(1);
						break;
					case 2:
						mNavigationBar.selectTab(2);
						break;
					case 3:
						mNavigationBar.selectTab(3);
						break;
					default:
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
			}
		});
		// A limit of 3 keeps all four pages alive, so switching tabs never recreates a fragment.
		// The fragment fields are therefore filled soon after the adapter is set.
		mContainerViewPager.setOffscreenPageLimit(3);
		mContainerViewPager.setAdapter(pagerAdapter);
	}

	/**注册消息推送*/
	private void registerPush()
	{
		// No token means no login, so this screen closes and the login screen opens instead.
		if(pushToken == null)
		{
			finish();
			startActivityWithAnim(null, LoginEntryActivity.class);
			return;
		}

		//建立连接时先清除所有的账号绑定
		XGPushManager.delAllAccount(this, new XGIOperateCallback()
		{
			@Override
			public void onSuccess(Object o, int i)
			{
				//注册推送服务
				XGPushManager.registerPush(MyApp.getAppContext(), pushToken, new XGIOperateCallback()
				{
					@Override
					public void onSuccess(Object data, int flag)
					{
						onPushRegistered();
					}

					@Override
					public void onFail(Object data, int errCode, String msg)
					{
						LogUtils.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
						// Retries are only scheduled while the views are still bound.
						if (mContainerViewPager != null)
						{
							mContainerViewPager.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									// pushRetryCount is never reset, so there are at most 3
									// retries, each 10 s apart, per activity instance. Each retry
									// repeats the account clearing as well.
									if (pushRetryCount < 3)
									{
										//只允许失败后连接三次
										registerPush();
										pushRetryCount++;
									}
								}
							}, 10000);
						}
					}
				});
			}

			@Override
			public void onFail(Object o, int i, String s)
			{
				//开始连接
				XGPushManager.registerPush(MyApp.getAppContext(), pushToken, new XGIOperateCallback()
				{
					@Override
					public void onSuccess(Object data, int flag)
					{
						onPushRegistered();
					}

					@Override
					public void onFail(Object data, int errCode, String msg)
					{
						LogUtils.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
						if (mContainerViewPager != null)
						{
							mContainerViewPager.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									if (pushRetryCount < 3)
									{
										//只允许失败后连接三次
										registerPush();
										pushRetryCount++;
									}
								}
							}, 10000);
						}
					}
				});
			}
		});
	}

	//记录注册次数，注册成功2次才进行设置离线推送
	public void onPushRegistered(){
		// Offline push is set up only when the count reaches exactly 2. A third or later success
		// does nothing unless an upload error has lowered the count.
		pushRegisterCount++;
		if(pushRegisterCount==2){
			setOfflinePush();
		}
	}

	/** 设置离线推送*/
	private void setOfflinePush(){
		TIMOfflinePushSettings Setting = new TIMOfflinePushSettings();
		Setting.setEnabled(true);
		TIMManager.getInstance().setOfflinePushSettings(Setting);

		// With no stored push token, offline push is only enabled and no token is uploaded.
		String token = Hawk.get("hawk_push_token");
		if(!TextUtils.isEmpty(token)){
			TIMOfflinePushToken param = new TIMOfflinePushToken(0, token);
			param.setToken(token);//前端推送token

			String brand = Build.MANUFACTURER;
			// Locale.ENGLISH avoids locale-specific lowercasing of the manufacturer name. Only
			// these three brands get a business id; any other brand returns without uploading the
			// token.
			if (brand.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
				param.setBussid(ApiConfig.NOTIFICATION_ID_1);

			} else if(brand.toLowerCase(Locale.ENGLISH).contains("huawei")) {
				param.setBussid(ApiConfig.NOTIFICATION_ID_2);

			} else if (brand.toLowerCase(Locale.ENGLISH).contains("meizu")) {
				param.setBussid(ApiConfig.NOTIFICATION_ID_3);

			}else {
				return;
			}
			TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack()
			{
				@Override
				public void onError(int i, String s)
				{
					//上报失败，设置为第一次，继续上报
					if(pushRegisterCount==2) pushRegisterCount = 1;
					else pushRegisterCount = 0;
				}

				@Override
				public void onSuccess()
				{
					//上报成功
				}
			});
		}
	}

	/**
	 * <p>初始化导航栏</p><br>
	 */
	private void initNavigationBar()
	{
		homeTab = (BadgeItem)new BadgeItem().hide();
		messageTab = (BadgeItem)new BadgeItem().hide();
		findTab = (BadgeItem)new BadgeItem().hide();
		userTab = (BadgeItem)new BadgeItem().hide();

		TabItemBuilder c_tab_1 = new TabItemBuilder(R.mipmap.icon_myy_home_select, "首页")
				.setInactiveIcon(R.mipmap.icon_myy_home_unselect)
				.setBadgeItem(homeTab)
				.setActiveColor(getResources().getColor(R.color.main_color))
				.setInactiveColor(getResources().getColor(R.color.text_level_3));

		TabItemBuilder c_tab_2 = new TabItemBuilder(R.mipmap.icon_myy_message_select, "消息")
				.setInactiveIcon(R.mipmap.icon_myy_message_unselect)
				.setBadgeItem(messageTab)
				.setActiveColor(getResources().getColor(R.color.main_color))
				.setInactiveColor(getResources().getColor(R.color.text_level_3));
		TabItemBuilder c_tab_3 = new TabItemBuilder(R.mipmap.icon_myy_find_select, "发现")
				.setInactiveIcon(R.mipmap.icon_myy_find_unselect)
				.setBadgeItem(findTab)
				.setActiveColor(getResources().getColor(R.color.main_color))
				.setInactiveColor(getResources().getColor(R.color.text_level_3));
		TabItemBuilder c_tab_4 = new TabItemBuilder(R.mipmap.icon_myy_user_select, "我的")
				.setInactiveIcon(R.mipmap.icon_myy_user_unselect)
				.setBadgeItem(userTab)
				.setActiveColor(getResources().getColor(R.color.main_color))
				.setInactiveColor(getResources().getColor(R.color.text_level_3));
		// The order the tabs are added sets their indices 0–3, which must match the pager
		// positions.
		mNavigationBar.addItem(c_tab_1).addItem(c_tab_2).addItem(c_tab_3).addItem(c_tab_4).initialise();

		mNavigationBar.setBackgroundColor("#fefefe");
		mNavigationBar.setOnTabSelectedListener(this);
	}

	@Override
	public void onTabSelected(int position)
	{
		// false switches pages without the scroll animation.
		mContainerViewPager.setCurrentItem(position, false);
	}

	@Override
	public void onTabUnselected(int position)
	{
		//unusable
	}

	@Override
	public void onTabReselected(int position)
	{
		//unusable
	}

	private void updateBadge(int position, int badgeCount)
	{
		String text;
		// Counts over 99 are capped for display: 150 shows "99+", 7 shows "7". A count of zero or
		// less hides the badge instead.
		if (badgeCount > 99)
		{
			text = "99+";
		}
		else
		{
			text = badgeCount + "";
		}
		switch (position)
		{
			case 0:
				if (badgeCount <= 0)
				{
					homeTab.hide();
				}
				else
				{
					// The text is only replaced when the shown value differs.
					if (!homeTab.getText().equals(text))
						homeTab.setText(text);
					homeTab.show();
				}
				break;
			case 1:
				if (badgeCount <= 0)
				{
					messageTab.hide();
				}
				else
				{
					if (!messageTab.getText().equals(text))
						messageTab.setText(text);
					messageTab.show();
				}
				break;
			case 2:
				if (badgeCount <= 0)
				{
					findTab.hide();
				}
				else
				{
					if (!findTab.getText().equals(text))
						findTab.setText(text);
					findTab.show();
				}
				break;
			case 3:
				if (badgeCount <= 0)
				{
					userTab.hide();
				}
				else
				{
					if (!userTab.getText().equals(text))
						userTab.setText(text);
					userTab.show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// Two presses within 1000 ms exit. lastBackPressTime starts at 0, so the first press
		// always shows the toast and records the time.
		if (System.currentTimeMillis() - lastBackPressTime < 1000) {
			exitApp();
			System.exit(0);
		}
		else
		{
			lastBackPressTime = System.currentTimeMillis();
			ToastUtil.showShortToast(
					getString(R.string.press_again_exit) + getString(R.string.app_name));
		}
	}

	@Override
	protected void onDestroy()
	{
		// Matches the register call in initData.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void readArguments(Bundle bundle) {}

	@Override
	public void onSuccess2(Object result)
	{
		if(result instanceof VersionInfoEntity){
			final VersionInfoEntity mVersionInfoEntity = (VersionInfoEntity) result;
			//应用版本号低于新版本号，则提示更新
			if(DeviceUtil.getVersionCode() >=mVersionInfoEntity.getBuildNum()) return;
			UpdateDialog dialog = new UpdateDialog(this, mVersionInfoEntity, new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Uri uri = Uri.parse(ApiConfig.appDownloadUrl);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				}
			});
			dialog.show();
		}
		//刷新红点
		else if(result instanceof BooleanResultEntity){
			// A BooleanResultEntity result triggers the same red-point refresh that onResume
			// posts.
			EventBus.getDefault().post(new RedPointEntity());
		}
	}

	@Override
	public void onFailure(String msg) {}

	@Override
	public int getLayoutId() {return R.layout.myy_activity_main;}
}
