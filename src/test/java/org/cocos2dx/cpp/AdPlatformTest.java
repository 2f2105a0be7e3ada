/*
 * Tests the AdPlatform bridge: each test shows an ad through AppActivity and checks the result
 * through the views added to the content or the log lines AppActivity writes.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.tools.InnerTools;

import org.junit.Test;

/** Ads bridge over the stand-in ad network: interstitial, banner, reward, icon. */
public class AdPlatformTest extends AppTest {

	private static View lastView(AppActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Content children stack in the order they are added, so the last child is the most
		// recently placed ad view.
		return content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void interstitialClosesBackToGame() throws Exception {
		AdPlatform.showAD(startApp(), AdPlatform.AD_Type_Interstital, "level_end");
		// Closing the interstitial is reported to the game as closeAd(INTERSTITIAL).
		assertTrue(logged("closeAd(INTERSTITIAL)"));
	}

	@Test
	public void bannerShowsAtBottomUntilClosed() throws Exception {
		AppActivity activity = startApp();
		AdPlatform.showAD(activity, AdPlatform.AD_Type_Banner, "home");
		View banner = lastView(activity);
		// Banners shown by AdPlatform use bottom gravity.
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		AdPlatform.closeAd(AdType.BANNER);
		assertNull(banner.getParent());
		AdPlatform.showAD(activity, AdPlatform.AD_Type_Banner, "home");
		banner = lastView(activity);
		// exitSDK also detaches a banner that is showing.
		MetaPlatform.exitSDK();
		assertNull(banner.getParent());
	}

	@Test
	public void rewardIsVideoElseInterstitialElseNothing() throws Exception {
		AdPlatform.showAD(startApp(), AdPlatform.AD_Type_Incentive, "revive");
		// With a video position the reward result is 1.
		assertTrue(logged("finishedWatchInspirationAd(1)"));
		InnerTools.SETTINGS.setProperty("channel", "lite");
		AdPlatform.showAD(startApp(), AdPlatform.AD_Type_Incentive, "revive");
		// The lite channel has only an interstitial position, so the result is 0; bare has
		// neither, so nothing is reported.
		assertTrue(logged("finishedWatchInspirationAd(0)"));
		InnerTools.SETTINGS.setProperty("channel", "bare");
		AdPlatform.showAD(startApp(), AdPlatform.AD_Type_Incentive, "revive");
		assertFalse(logged("finishedWatchInspirationAd"));
	}

	@Test
	public void iconShowsWhereAskedUntilHidden() throws Exception {
		AppActivity activity = startApp();
		AdPlatform.showIcon(activity, 10, 20, 64, 48);
		assertTrue(logged("onRefreshIconAdStute(1)"));
		View icon = lastView(activity);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
		// showIcon takes x, y, width and height in that order.
		assertEquals("10 20 64 48", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
		AdPlatform.hideIcon();
		assertNull(icon.getParent());
		InnerTools.SETTINGS.setProperty("channel", "lite");
		AdPlatform.showIcon(startApp(), 10, 20, 64, 48);
		// With the lite channel no icon fills, which is reported as state 0.
		assertTrue(logged("onRefreshIconAdStute(0)"));
		assertFalse(logged("onRefreshIconAdStute(1)"));
	}
}
