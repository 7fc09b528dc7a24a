/*
 * Base class for a provider that sits between native code and a subclass implementing platform
 * actions. Native code calls handleGameMessage with a CM_ code and a slash-separated string. On
 * the UI thread that method parses the fields and calls the matching hook: five hooks are
 * abstract, and the rest do nothing, return false or return -1 by default. Messages go back
 * through the native sendGameMessage with a JM_ code. initialize must run first, because
 * handleGameMessage and setupCustomExit use mActivity.
 */
package com.lanrinex.yszclient.sp.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.lanrinex.yszclient.MainActivity;

import java.util.UUID;

public abstract class ServiceProvider {
	/**
	 * Shared by all instances; genUUID cycles it from 0 to 9 and appends it to each id.
	 */
	private static int series = 0;
	/**
	 * JM_ codes label messages passed to sendGameMessage; setupCustomExit sends
	 * JM_SET_CUSTOM_EXIT.
	 */
	public static final int JM_LOGIN = 1001;
	public static final int JM_LOGOUT = 1002;
	public static final int JM_RECHARGE_RESULT = 1003;
	public static final int JM_SET_CUSTOM_EXIT = 1004;
	public static final int JM_LOGIN_FAIL = 1005;
	public static final int JM_REGISTE_SUCC = 1006;
	public static final int JM_REGISTE_FAIL = 1007;
	public static final int JM_CHANGE_PSWD_SUCC = 1008;
	public static final int JM_CHANGE_PSWD_FAIL = 1009;
	public static final int JM_CHANGE_PSWD_SHOW = 1010;
	public static final int JM_ONE_KEY_REGISTE_SUCCESS = 1011;
	public static final int JM_ONE_KEY_REGISTE_FAIL = 1012;
	public static final int JM_RESULT_SHARE_SUCC = 1101;
	public static final int JM_RESULT_SHARE_ERROR = 1102;
	public static final int JM_RESULT_SHARE_CANCEL = 1103;
	public static final int JM_LOGIN_ACCOUNT_TYPE_RESULT = 1104;
	public static final int JM_LOGOUT_ACCOUNT_TYPE_RESULT = 1105;
	public static final int JM_GP_PAY_MODE = 1106;
	public static final int JM_RECHARGE_ID = 1107;
	public static final int JM_FIND_PSW_SUC = 1108;
	public static final int JM_FIND_PSW_FAILURE = 1109;
	public static final int JM_ADD_RECHARGE_RECORD = 1110;
	public static final int JM_MUSIC_SWITCH = 1111;
	public static final int JM_BOXCONTROL_DOWN = 1212;
	public static final int JM_BOXCONTROL_UP = 1213;
	public static final int JM_BOXCONTROL_MOTION = 1214;
	public static final int JM_SHOW_REGISTER = 1215;
	
	/**
	 * CM_ codes are the msgType values that handleGameMessage dispatches; any other value reaches
	 * the default branch and is ignored.
	 */
	public static final int CM_LOGIN = 2001;
	public static final int CM_LOGOUT = 2002;
	public static final int CM_ENTER_USER_CENTER = 2003;
	public static final int CM_ENTER_GAME_BBS = 2004;
	public static final int CM_RECHARGE = 2005;
	public static final int CM_DO_CUSTOM_EXIT = 2006;
	public static final int CM_USER_ENTER_GAME = 2007;
	public static final int CM_USER_CREATE_CHAR = 2008;
	public static final int CM_LOGIN_BY_ACCOUNT_TYPE = 2009;
	public static final int CM_NOTIFY_ACCOUNT_LOGOUT = 2010;
	public static final int CM_CHAR_LEVEL_CHANGE = 2011;
	public static final int CM_INIT_GID_TYPE = 2012;
	public static final int CM_CHAR_VIP_LEVEL_CHANGE = 2013;
	public static final int CM_ACCOUNT_LOGIN = 2014;
	public static final int CM_START_SHARE = 2101;
	public static final int CM_RECHARGE_MONTH = 2102;
	public static final int CM_CHAR_LEVEL_UP = 2103;
	public static final int CM_UNREGISTER = 2109;
	public static final int CM_BIND_ACCOUNT_LOGIN = 2111;
	public static final int CM_PUSHSWITCH = 2112;
	public static final int CM_RECHARGESUCCESS= 2113;
	public static final int CM_DUP_START = 2114;
	public static final int CM_DUP_FINISH = 2115;
	
	/**
	 * Set by initialize and null until then.
	 */
	protected Activity mActivity;
	protected String mSPID;
	/**
	 * Cached from CM_USER_ENTER_GAME and the level-change messages so subclasses can read the
	 * current role and VIP level.
	 */
	protected int nRoleLv;
	protected int nVipLv;
	/**
	 * 充值类型
	 */
	protected int rechargeType;
	/**
	 * 服务器名称
	 */
	protected String serverName;
	/**
	 * 服务器ID
	 */
	protected int serverId;
	/**
	 * 账号
	 */
	protected String sAccount;
	/**
	 * 角色名称
	 */
	protected String sRoleName;
	public String getSPID() {
		return mSPID;
	}
	
	public Activity getActivity( ) {
		return mActivity;
	}
	/**
	 * An override that skips this call leaves mActivity null, and handleGameMessage then fails.
	 */
	public void initialize(String spid, Activity activity) {
		mSPID = spid;
		mActivity = activity;
	}
	/**
	 * Joins the 32 hex digits of a random UUID with the counter digit, giving 33 characters. When
	 * series is 9, the id ends in 9 and series resets to 0 for the next call.
	 */
	public String genUUID( ) {
		String result = UUID.randomUUID( ).toString( ).replaceAll("-", "")
			+ String.valueOf(series);
		series += 1;
		if(series >= 10)
			series = 0;
		return result;
	}
	/**
	 * login, logout, the four-argument recharge, showUserCenter and showGameBBS are the abstract
	 * hooks every subclass must supply.
	 */
	public abstract void login( );
	public abstract void logout(int npaiRoleLv, String npassSId,
			String nuserAccount, String nRoleName);
	public void uninitialize( ) {
		
	}
	public abstract void recharge(int chargeEntity, int count, String proName,
			String order);
	/**
	 * Reached from CM_RECHARGE_MONTH, with monthTag taken from the eighth field.
	 */
	public void recharge(int chargeEntity, int count, String proName,
			String order, int monthTag) {
		
	}
	public void rechargeSuccess(int rechargeTag) {
		
	}
	public void bindAccountLogin(int accoutCenterTag) {
		
	}
	public void pushSwitch(int nKey) {
		
	}
	
	public void acountLogin(int nKey) {
		
	}
	public void userCreateChar(int nRecommendedId, String nChannelId,
			String sServerCode, int nAccountId) {
		
	}
	public void userEnterGame(int nAccountId, String sRoleName, 
			String nVersionAll, int nRoleLv, int nVipLv, long nAlliance) {
		// Overrides that call super keep nRoleLv, nVipLv and sRoleName current for later hooks.
		this.nRoleLv = nRoleLv;
		this.nVipLv = nVipLv;
		this.sRoleName = sRoleName;
		this.serverId = nAccountId;
	}
	public void charLevelChange(int id, int level) {
		nRoleLv = level;
	}
	
	public void charLevelUp(String id, String chaName, int level) {
		nRoleLv = level;
	}
	
	public void charVipLevelChange(int nAccountId, int nVipLv, int nRoleLv) {
		this.nVipLv = nVipLv;
	}
	
	public void startDup(String roleId, String duplicateId) {
		
	}
	
	public void finishDup(String roleId, String duplicateId, 
			int uploadTag, int priceCount) {
		
	}
	public abstract void showUserCenter( );
	public abstract void showGameBBS( );
	public void customExit( ) {
		
	}
	
	protected void setupCustomExit( ) {
		// mActivity must already be set; the message is sent from the UI thread with the payload
		// "true".
		mActivity.runOnUiThread(new Runnable( ) {
			@Override
			public void run() {
				ServiceProvider.sendGameMessage(ServiceProvider.this, 
						JM_SET_CUSTOM_EXIT, "true");
			}
		});
	}

	/**
	 * Implemented through JNI; it passes the provider along with the code and payload.
	 */
	public native static void sendGameMessage(ServiceProvider sp, int msgType, 
			String msgData);
	/* 回调函数. */
	public native static void onLogoutCallBack(ServiceProvider sp);
	
	public static void onRechargeSuccess(String amount) {
		String title = "";
		String msg = "";
		String button = "";
		// The text is chosen by the current GidType: zh_TW and zh_HK share the traditional Chinese
		// text, and any type without its own case gets English.
		switch(MainActivity.singleton.m_GidType) {
			case zh_CN: {
				title = "元宝充值完毕";
				msg = "您购买的" + amount + "元宝正常放到您的账号了";
				button = "确定";
				break;
			}
			case zh_TW:
			case zh_HK: {
				title = "元寶充值完畢";
				msg = "您購買的" + amount + "元寶正常放到您的帳號了";
				button = "確定";
				break;
			}
			case ko_KR: {
				title = "원보 충전 완료";
				msg = "구매하신 " + amount + "원보가 정상적으로 결제 처리 되었습니다";
				button = "확인";
				break;
			}
			default: {
				title = "recharge success";
				msg = "you got " + amount + " gold";
				button = "confirm";
				break;
			}
		}
		// show() creates a window, so the caller must be on the UI thread; the null listener makes
		// the button only dismiss the dialog.
		new AlertDialog.Builder(MainActivity.singleton)
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton(button, null)
			.show( );
	}
	
	public static void onRechargeFail(String reason) {
		String title = "";
		String msg = "";
		String button = "";
		// Uses the same language choice as onRechargeSuccess, with reason inserted into the
		// cancellation text.
		switch(MainActivity.singleton.m_GidType) {
			case zh_CN: {
				title = "元宝充值失败";
				msg = "由于" + reason + "原因，取消充值了 如要重新购买时，请点击充值按钮";
				button = "确定";
				break;
			}
			case zh_TW:
			case zh_HK: {
				title = "元寶充值失敗";
				msg = "由於" + reason + "原因, 取消儲值了, 如要重新購買時,請點擊儲值按鈕";
				button = "確定";
				break;
			}
			case ko_KR: {
				title = "원보 충전 실패";
				msg = "결제가 " + reason + "이유로 취소 되었습니다 재 구매를 원하실 경우 구매 버튼을 다시 눌러 주시기 바랍니다";
				button = "확인";
				break;
			}
			default: {
				title = "recharge fail";
				msg = "Because of " + reason + ",the recharge has cancel, "
						+ "please click the recharge button again "
						+ "if you want to buy more";
				button = "confirm";
				break;
			}
		}
		new AlertDialog.Builder(MainActivity.singleton)
			.setTitle(title)
			.setMessage(msg)
			.setPositiveButton(button, null)
			.show( );
	}
	
	public void handleGameMessage(int msgType, String data) {
		// Returns at once, and the switch runs later on the UI thread. A non-numeric field or too
		// few fields throws inside the runnable, and nothing here catches it.
		mActivity.runOnUiThread(new Runnable( ) {
			@Override
			public void run( ) {
				String[] params;
				switch(msgType) {
					case CM_LOGIN: {
						login( );
						break;
					}
					case CM_LOGOUT: {
						// The -1 limit keeps trailing empty fields: "30/sid//" gives four fields
						// with the last two empty, where a plain split would give two and
						// params[3] would be out of range.
						params = data.split("/", -1);
						logout(Integer.parseInt(params[0]), 
								params[1], params[2], params[3]);
						break;
					}
					case CM_ENTER_USER_CENTER: {
						showUserCenter( );
						break;
					}
					case CM_ENTER_GAME_BBS: {
						showGameBBS( );
						break;
					}
					case CM_RECHARGE: {
						// 第5至7项依次为充值类型、服务器名、账号
						params = data.split("/");
						// Stored before recharge is called, so the override can read rechargeType,
						// serverName and sAccount.
						rechargeType = Integer.parseInt(params[4]);
						serverName = params[5];
						sAccount = params[6];
						// Example: "1/6/gold/ord/2/S1/acc" stores type 2, server S1 and account
						// acc, then calls recharge(1, 6, "gold", "ord"). A plain split drops
						// trailing empties, so a blank last field leaves params[6] out of range.
						recharge(Integer.parseInt(params[0]), 
								Integer.parseInt(params[1]), 
								params[2], params[3]);
						break;
					}
					case CM_DO_CUSTOM_EXIT: {
						customExit( );
						break;
					}
					case CM_USER_ENTER_GAME: {
						params = data.split("/");
						Log.i("colour", "data:" + data);
						Log.i("colour", "params[0]:" + params[0]);
						// Expects six fields; the first, fourth and fifth parse as int, and the
						// sixth parses as long.
						userEnterGame(Integer.parseInt(params[0]), params[1],
								params[2], Integer.parseInt(params[3]),
								Integer.parseInt(params[4]), 
								Long.parseLong(params[5]));
						break;
					}
					case CM_USER_CREATE_CHAR: {
						params = data.split("/");
						userCreateChar(Integer.parseInt(params[0]), params[1],
								params[2], Integer.parseInt(params[3]));
						break;
					}
					case CM_LOGIN_BY_ACCOUNT_TYPE: {
						loginByAccountType(data);
						break;
					}
					case CM_NOTIFY_ACCOUNT_LOGOUT: {
						notifyAccountLogout(data);
						break;
					}
					case CM_CHAR_LEVEL_CHANGE: {
						params = data.split("/");
						charLevelChange(Integer.parseInt(params[0]),
								Integer.parseInt(params[1]));
						break;
					}
					case CM_CHAR_LEVEL_UP: {
						params = data.split("/");
						charLevelUp(params[0], params[1],
								Integer.parseInt(params[2]));
						break;
					}
					case CM_CHAR_VIP_LEVEL_CHANGE: {
						params = data.split("/");
						charVipLevelChange(Integer.parseInt(params[0]),
								Integer.parseInt(params[1]), 
								Integer.parseInt(params[2]));
						break;
					}
					case CM_ACCOUNT_LOGIN: {
						params = data.split("/");
						acountLogin(Integer.parseInt(params[0]));
						break;
					}
					case CM_INIT_GID_TYPE: {
						// data is an ordinal into GidType.values(): "0" picks the first constant,
						// and a number outside the range throws ArrayIndexOutOfBoundsException.
						// The result decides the language of the recharge dialogs.
						MainActivity.singleton.m_GidType = MainActivity.GidType.values()[Integer.parseInt(data)];
						break;
					}
					case CM_PUSHSWITCH: {
						pushSwitch(Integer.parseInt(data));
						break;
					}
					case CM_RECHARGESUCCESS: {
						rechargeSuccess(Integer.parseInt(data));
						break;
					}
					case CM_BIND_ACCOUNT_LOGIN: {
						bindAccountLogin(Integer.parseInt(data));
						break;
					}
					case CM_UNREGISTER: {
						unRegister();
						break;
					}
					case CM_START_SHARE: {
						// Accepted, but no hook is called.
						break;
					}
					case CM_RECHARGE_MONTH: {
						params = data.split("/");
						// Takes the same first seven fields as CM_RECHARGE plus an eighth,
						// monthTag, and passes them to the five-argument recharge.
						rechargeType = Integer.parseInt(params[4]);
						serverName = params[5];
						sAccount = params[6];
						recharge(Integer.parseInt(params[0]), 
							Integer.parseInt(params[1]), 
							params[2], params[3], 
							Integer.parseInt(params[7]));
						break;
					}
					case CM_DUP_START: {
						params = data.split("/");
						startDup(params[0], params[1]);
						break;
					}
					case CM_DUP_FINISH: {
						params = data.split("/");
						// Expects four fields: role id and duplicate id as strings, then uploadTag
						// and priceCount as integers.
						finishDup(params[0], params[1],
								Integer.parseInt(params[2]), 
								Integer.parseInt(params[3]));
						break;
					}
					default: {
						break;
					}
				}
			}
		});
	}

	/**
	 * 使用游戏内的usr，password
	 * @return
	 */
	public boolean usingGameLoginInput() {
		// Subclasses that return true here change what callers of this check do; the base answer
		// is false.
		return false;
	}
	
	/**
	 * 使用游戏注册
	 * @return
	 */
	public boolean usingGameRegiste() {
		return false;
	}
	
	/**
	 * 使用游戏修改密码
	 * @return
	 */
	public boolean usingGameChangePswd() {
		return false;
	}
	
	/**
	 * 使用游戏内的多账号管理
	 * 
	 * @return
	 */
	public boolean usingGameSavePswd() {
		return false;
	}
	
	/**
	 * 用账号和密码登录
	 */
	public void loginBy(String ac, String pw) {
		
	}

	public int getSuffix() {
		// -1 is the base value when a subclass defines no suffix.
		return -1;
	}
	
	public void loginByAccountType(String loginType) {
		
	}
	
	public boolean checkMultiAccount() {
		// False unless a subclass overrides it, like the other capability checks here.
		return false;
	}
	
	public void notifyAccountLogout(String sTag) {
		
	}
	
	/* 指定平台的注册，需要传用户名密码等参数
	 */
	public void registe(String ac, String pw) {

	}

	public void registe(String ac, String verifyCode, String newPswd, String age) {

	}

	/* 指定平台的找回密码，需要用户名等参数
	 * */
	public void findPswd(String account, String phoneNumber) {

	}

	/* 指定平台的修改密码，需要传用户名密码等参数
	 * */
	public void changePswd(String account, String originalPswd, String newPswd) {

	}

	/* 是否使用自有账号系统
	 * */
	public boolean usingSelfAccountSys() {
		// False by default, like the other boolean checks in this class.
		return false;
	}
	
	public void unRegister() {
		
	}
}
