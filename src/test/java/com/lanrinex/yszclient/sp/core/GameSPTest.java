/*
 * Runs GameSP and the MUC provider under Robolectric, with the native game and the MUC SDK
 * replaced by stubs, and checks what reaches the game, which dialogs appear and which fields each
 * message leaves set. Each test starts from a fresh activity with no provider, no received
 * messages and payment unpaid. After the first call, every later initialize returns the same
 * provider, so a test's messages build on one another.
 */
package com.lanrinex.yszclient.sp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.lanrinex.yszclient.MainActivity;
import com.lanrinex.yszclient.engine.ShadowServiceProvider;
import com.lanrinex.yszclient.sp.MUC.MUCServiceProvider;
import com.muc.sdk.MUCSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSPTest {
	private ActivityController<MainActivity> controller;
	private List<String> game = ShadowServiceProvider.received;

	@Before
	public void start( ) {
		// sp is static, so it is cleared by hand; otherwise initialize would return the previous
		// test's provider.
		GameSP.sp = null;
		// received is static in the shadow, so messages would leak between tests.
		game.clear( );
		// The MUC stub's paid flag is static as well.
		MUCSDK.setPaid(false);
		// setup drives onCreate, which points MainActivity.singleton at this activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup( );
	}

	private ServiceProvider send(int code, String data) {
		ServiceProvider sp = GameSP.initialize("muc");
		sp.handleGameMessage(code, data);
		return sp;
	}

	/**
	 * Joins the latest dialog's title and message with '|' so one assertion checks both.
	 */
	private String dialog( ) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog( );
		return shadowOf(dialog).getTitle( ) + "|" + shadowOf(dialog).getMessage( );
	}

	@Test
	public void initializeBuildsTheMUCProviderOnce( ) {
		ServiceProvider sp = GameSP.initialize("muc");
		assertTrue(sp instanceof MUCServiceProvider);
		assertSame(controller.get( ), sp.getActivity( ));
		assertEquals("muc", sp.getSPID( ));
		// A later initialize with another SPID still returns the first provider.
		assertSame(sp, GameSP.initialize("other"));
	}

	@Test
	public void emptySpidShowsErrorAndIsRetried( ) {
		assertNull(GameSP.initialize(""));
		// An empty SPID makes initialize return null, show an error dialog and leave sp null, so a
		// later call can still succeed.
		assertTrue(dialog( ).startsWith("错误|初始化运营商模块失败！"));
		assertNull(GameSP.sp);
		assertNotNull(GameSP.initialize("muc"));
	}

	@Test
	public void destroyingTheActivityClearsTheProvider( ) {
		GameSP.initialize("muc");
		controller.destroy( );
		assertNull(GameSP.sp);
	}

	@Test
	public void keysMapToThemselves( ) {
		assertEquals(KeyCost.KEY_START, KeyCost.getInstance( ).getKey(KeyCost.KEY_START));
	}

	@Test
	public void genUUIDEndsInACyclingSeriesDigit( ) {
		ServiceProvider sp = GameSP.initialize("muc");
		String last = sp.genUUID( );
		for(int i = 0; i < 10; i++) {
			String uuid = sp.genUUID( );
			assertTrue(uuid.matches("[0-9a-f]{32}[0-9]"));
			// The last character is a digit one above the previous one, wrapping 9 to 0: a uuid
			// ending in 7 is followed by one ending in 8, and 9 by 0.
			assertEquals((last.charAt(32) - '0' + 1) % 10, uuid.charAt(32) - '0');
			last = uuid;
		}
	}

	@Test
	public void loginSendsTheAccount( ) {
		send(ServiceProvider.CM_LOGIN, "");
		// The stub signs in as guest_ plus eight UUID characters, so the message is the JM_LOGIN
		// code, a space and that account.
		assertTrue(game.get(0).matches(ServiceProvider.JM_LOGIN + " guest_\\w+"));
	}

	@Test
	public void logoutCallsBackAlsoWithEmptyFields( ) {
		send(ServiceProvider.CM_LOGOUT, "3/sid/acc/role");
		// Fields are split by '/'; empty account and role name still reach the logout callback.
		send(ServiceProvider.CM_LOGOUT, "1/sid//");
		assertEquals(List.of("logout", "logout"), game);
	}

	@Test
	public void rechargeFailsUnpaidAndSucceedsPaid( ) {
		// Of these '/' fields, the fifth, sixth and seventh end up in rechargeType, serverName and
		// sAccount.
		ServiceProvider sp = send(ServiceProvider.CM_RECHARGE, "6/100/gem/ord1/2/s1/acc");
		// The stub's "unpaid" reason appears inside the fail dialog's message.
		assertTrue(dialog( ).startsWith("元宝充值失败|由于unpaid原因"));
		assertEquals(2, sp.rechargeType);
		assertEquals("s1", sp.serverName);
		assertEquals("acc", sp.sAccount);
		MUCSDK.setPaid(true);
		send(ServiceProvider.CM_RECHARGE, "6/100/gem/ord1/2/s1/acc");
		assertEquals("元宝充值完毕|您购买的100元宝正常放到您的账号了", dialog( ));
	}

	@Test
	public void monthRechargePaysTheSame( ) {
		// Month data carries one extra trailing field, which the MUC provider ignores.
		ServiceProvider sp = send(ServiceProvider.CM_RECHARGE_MONTH, "6/30/card/ord2/3/s2/acc2/1");
		assertTrue(dialog( ).startsWith("元宝充值失败"));
		assertEquals("s2", sp.serverName);
		MUCSDK.setPaid(true);
		send(ServiceProvider.CM_RECHARGE_MONTH, "6/30/card/ord2/3/s2/acc2/1");
		assertTrue(dialog( ).contains("30"));
	}

	@Test
	public void userCentreAndForumShowThePlatformPages( ) {
		send(ServiceProvider.CM_LOGIN, "");
		// substring(5) drops a four-character code and its space, leaving the account.
		String account = game.get(0).substring(5);
		send(ServiceProvider.CM_ENTER_USER_CENTER, "");
		assertEquals("MUC user centre|account: " + account, dialog( ));
		send(ServiceProvider.CM_ENTER_GAME_BBS, "");
		assertEquals("MUC forum|account: " + account, dialog( ));
	}

	@Test
	public void roleAndVipLevelsAreKept( ) {
		// The second field becomes sRoleName; level change, level up and VIP change each update
		// the levels from their own layouts.
		ServiceProvider sp = send(ServiceProvider.CM_USER_ENTER_GAME, "7/hero/1.0/10/2/0");
		assertEquals("hero", sp.sRoleName);
		send(ServiceProvider.CM_CHAR_LEVEL_CHANGE, "7/11");
		assertEquals(11, sp.nRoleLv);
		send(ServiceProvider.CM_CHAR_LEVEL_UP, "7/hero/12");
		assertEquals(12, sp.nRoleLv);
		send(ServiceProvider.CM_CHAR_VIP_LEVEL_CHANGE, "7/3/12");
		assertEquals(3, sp.nVipLv);
	}

	@Test
	public void rechargeDialogsFollowTheGidType( ) {
		// Titles for types 1 to 4, in GidType order after zh_CN: zh_TW, zh_HK, ko_KR, en_US.
		String[] titles = { "元寶充值失敗", "元寶充值失敗", "원보 충전 실패", "recharge fail" };
		for(int type = 1; type <= 4; type++) {
			send(ServiceProvider.CM_INIT_GID_TYPE, "" + type);
			send(ServiceProvider.CM_RECHARGE, "6/100/gem/ord1/2/s1/acc");
			assertTrue(dialog( ).startsWith(titles[type - 1]));
		}
		MUCSDK.setPaid(true);
		// The last type sent, 4 (en_US), still holds, so success is shown in English.
		send(ServiceProvider.CM_RECHARGE, "6/100/gem/ord1/2/s1/acc");
		assertEquals("recharge success|you got 100 gold", dialog( ));
	}

	@Test
	public void otherCodesReachTheirHooksAndUnknownIsIgnored( ) {
		// Codes whose hooks do nothing for MUC, plus 9999, which matches no code.
		int[] codes = { ServiceProvider.CM_DO_CUSTOM_EXIT, ServiceProvider.CM_START_SHARE,
			ServiceProvider.CM_UNREGISTER, 9999 };
		for(int code : codes) {
			send(code, "");
		}
		send(ServiceProvider.CM_USER_CREATE_CHAR, "1/c/s/2");
		send(ServiceProvider.CM_ACCOUNT_LOGIN, "1");
		send(ServiceProvider.CM_PUSHSWITCH, "1");
		send(ServiceProvider.CM_DUP_FINISH, "r/d/1/2");
		// None of these messages reach the game or open a dialog.
		assertTrue(game.isEmpty( ));
		assertNull(ShadowAlertDialog.getLatestAlertDialog( ));
	}
}
