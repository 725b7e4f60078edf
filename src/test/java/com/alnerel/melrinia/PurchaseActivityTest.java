/*
 * Opens PurchaseActivity from MainActivity's premium banner and checks how it moves between the
 * plan pager, the loading state and the subscribed state, with premiumSub in preferences as the
 * stored result. A purchase only exists once grant() hands one to billing.TaskQueue, so picking a
 * plan or restoring without it ends unpaid.
 */
package com.alnerel.melrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /** The purchase screen as MainActivity's premium banner opens it. */
    private static PurchaseActivity open(MainActivity main) {
        // Builds the screen from the intent the banner started, so it gets exactly the extras
        // MainActivity sends; setup takes it to resumed before idling.
        main.premiumBanner.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        PurchaseActivity screen = Robolectric.buildActivity(PurchaseActivity.class, next).setup().get();
        TestSupport.idle();
        return screen;
    }

    private static boolean premium() {
        return TestSupport.prefs().getBoolean("premiumSub", false);
    }

    private static void grant(boolean acknowledged) throws JSONException {
        // Hands billing a purchase built from JSON, with purchase state 1 and the acknowledged
        // flag as given.
        billing.TaskQueue.grantPurchaseForTest(new Purchase("{\"packageName\":\"com.alnerel.melrinia\",\"orderId\":\"GPA.1\","
                + "\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}"));
    }

    @Test
    public void plansShowAndSubscribingAndRestoringEndUnpaid() {
        PurchaseActivity screen = open(TestSupport.launchMain().get());
        assertEquals(View.VISIBLE, screen.pager.getVisibility());
        assertEquals(View.GONE, screen.loadingBar.getVisibility());

        // Picking the monthly plan enters loading: the lifetime plan hides and the monthly one
        // stops taking clicks.
        screen.monthlyPlan.performClick();
        TestSupport.idle();
        assertEquals(View.VISIBLE, screen.loadingBar.getVisibility());
        assertEquals(View.GONE, screen.lifetimePlan.getVisibility());
        assertFalse(screen.monthlyPlan.isClickable());
        assertFalse(premium());

        // Restore with nothing granted leaves the upgrade button and no subscribed text.
        screen.findViewById(R.id.purchase_restore).performClick();
        TestSupport.idle();
        assertFalse(premium());
        assertEquals(View.VISIBLE, screen.upgradeButton.getVisibility());
        assertEquals(View.GONE, screen.subscribeText.getVisibility());
    }

    @Test
    public void grantedPurchaseIsAcknowledgedAndMainDropsTheOffersAndAds() throws JSONException {
        ActivityController<MainActivity> controller = TestSupport.launchMain();
        MainActivity main = controller.get();
        PurchaseActivity screen = open(main);
        // An unacknowledged purchase made through the upgrade button still ends premium, and the
        // pager stops taking clicks.
        grant(false);
        screen.upgradeButton.performClick();
        TestSupport.idle();
        assertTrue(premium());
        assertEquals(View.VISIBLE, screen.subscribeText.getVisibility());
        assertEquals(View.GONE, screen.upgradeButton.getVisibility());
        assertFalse(screen.pager.isClickable());

        // Back on the main screen the ad loaded before is not shown.
        Object lastDialog = ShadowDialog.getLatestDialog();
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertSame(lastDialog, ShadowDialog.getLatestDialog());
        // A new start asks for neither consent nor ads, and its banner opens the subscribed state.
        MainActivity next = TestSupport.launchMain().get();
        // A launch after premiumSub is stored creates neither consent info nor an ad.
        assertNull(next.consentInfo);
        assertNull(next.interstitialAd);
        assertEquals(View.VISIBLE, next.premiumBanner.getVisibility());
        PurchaseActivity subscribed = open(next);
        assertEquals(View.VISIBLE, subscribed.subscribeText.getVisibility());
        assertEquals(View.VISIBLE, subscribed.settingsButton.getVisibility());
        assertEquals(View.GONE, subscribed.upgradeButton.getVisibility());
    }

    @Test
    public void restoreFindsAnOwnedPurchaseThenManageOpensTheStoreAndCloseFinishes() throws JSONException {
        PurchaseActivity screen = open(TestSupport.launchMain().get());
        // An already acknowledged purchase is found by restore alone.
        grant(true);
        screen.findViewById(R.id.purchase_restore).performClick();
        TestSupport.idle();
        assertTrue(premium());
        assertEquals(View.VISIBLE, screen.subscribeText.getVisibility());

        // The manage button opens the store's subscription page as a view intent.
        screen.settingsButton.performClick();
        TestSupport.idle();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());

        screen.findViewById(R.id.purchase_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
