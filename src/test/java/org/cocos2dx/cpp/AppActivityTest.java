/*
 * Drives AppActivity through AppTest.startApp and checks its effects only by searching the
 * Robolectric log. The tests cover startup (init, the login outcome, ad params and the activity
 * handed to AresAdSdk) and a login failure when base_url points at localhost port 1. They also
 * cover a purchase answered as unpaid, and a restore that delivers a paid order exactly once.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.stub.StandInBilling;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start (the README's start command) and the platform bridge: login, purchase, restore. */
public class AppActivityTest extends AppTest {

	@Test
	public void start() throws Exception {
		// Echoes the captured log to standard output for this test only; it is set back to null at
		// the end.
		ShadowLog.stream = System.out;
		AppActivity activity = startApp();
		assertTrue(logged("init result.code:1"));
		assertTrue(logged("进入游戏服"));
		assertTrue(logged("STANDIN_AD ad params loaded"));
		assertSame(activity, AresAdSdk.getInstance().getActivity());
		controller.pause().stop().destroy();
		ShadowLog.stream = null;
	}

	@Test
	public void loginFailsWhenBackendIsDown() throws Exception {
		// AppTest.restoreSettings puts the saved base_url back after this test.
		InnerTools.SETTINGS.setProperty("base_url", "http://localhost:1");
		startApp();
		assertTrue(logged("登录失败"));
	}

	@Test
	public void purchaseIsAnsweredUnpaid() throws Exception {
		MetaPlatform.buyPurchaseItem(startApp(), "gold_100", "Gold", "100 gold", 600);
		// StandInBilling.pay records the order and answers 11; the game is told code 1 for it.
		assertTrue(logged("purchaseItemComplete(1, gold_100)"));
	}

	@Test
	public void restoreDeliversPaidOrderOnce() throws Exception {
		AppActivity activity = startApp();
		MetaPlatform.buyPurchaseItem(activity, "gold_100", "Gold", "100 gold", 600);
		// Clears the log so the assertion below sees only what checkPay logs.
		ShadowLog.clear();
		MetaPlatform.checkPay(activity);
		assertFalse(logged("purchaseItemComplete"));
		// markPaid moves the recorded gold_100 order into the paid list; only then does checkPay
		// deliver it, with code 0.
		StandInBilling.markPaid("gold_100");
		MetaPlatform.checkPay(activity);
		assertTrue(logged("purchaseItemComplete(0, gold_100)"));
		// takePaid emptied the paid list on the last call, so this checkPay has nothing left to
		// deliver.
		ShadowLog.clear();
		MetaPlatform.checkPay(activity);
		assertFalse(logged("purchaseItemComplete"));
	}
}
