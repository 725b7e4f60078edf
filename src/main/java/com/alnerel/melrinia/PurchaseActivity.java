/*
 * Runs the premium screen. On create it picks the subscribed or upgrade views from the stored
 * premiumSub flag, then opens a billing connection and, once connected, queries one product's
 * details. Until they arrive the loading bar shows and selectedProduct is empty. Afterwards the
 * plans are visible and selectedProduct holds the first offer's token. Purchases come back through
 * handlePurchase to be acknowledged.
 */
package com.alnerel.melrinia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.melrinia.listeners.PurchaseClickListener;
import app.melrinia.listeners.PurchaseUpdateListener;

import base.HostActivity;

import billing.ProductInfo;
import billing.TaskQueue;

import com.android.billingclient.api.Purchase;

import storage.PreferenceStore;

import java.util.List;

/**
 * Premium screen: connects billing, shows the subscription plan once its product details arrive,
 * and buys, restores or opens the store's subscription page through PurchaseClickListener 0..3.
 */
public class PurchaseActivity extends HostActivity {
    public PreferenceStore prefs;
    // runOnUiThread target of PurchaseUpdateListener; this screen itself.
    public PurchaseActivity activity;
    public TaskQueue billingClient;
    public PurchaseUpdateListener updateListener;
    public ProductInfo productDetails;
    /**
     * Empty until the product details arrive; after that it holds the offer token of the first
     * returned product.
     */
    public String selectedProduct = "";
    /**
     * pager holds the plan views and stays hidden until the product query answers.
     */
    public View loadingBar, pager, monthlyPlan, lifetimePlan, descriptionText, upgradeButton, subscribeText, settingsButton;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(MainActivity.localeContext(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        prefs = new PreferenceStore(this);
        activity = this;
        loadingBar = findViewById(R.id.purchase_loading);
        pager = findViewById(R.id.purchase_plans);
        monthlyPlan = findViewById(R.id.purchase_monthly_plan);
        lifetimePlan = findViewById(R.id.purchase_plan_details);
        descriptionText = findViewById(R.id.purchase_description);
        upgradeButton = findViewById(R.id.purchase_upgrade);
        subscribeText = findViewById(R.id.purchase_subscribed);
        settingsButton = findViewById(R.id.purchase_manage);
        monthlyPlan.setOnClickListener(new PurchaseClickListener(this, 0));
        upgradeButton.setOnClickListener(new PurchaseClickListener(this, 0));
        findViewById(R.id.purchase_close).setOnClickListener(new PurchaseClickListener(this, 1));
        findViewById(R.id.purchase_restore).setOnClickListener(new PurchaseClickListener(this, 2));
        settingsButton.setOnClickListener(new PurchaseClickListener(this, 3));

        boolean premium = ((SharedPreferences) prefs.preferences).getBoolean("premiumSub", false);
        subscribeText.setVisibility(premium ? View.VISIBLE : View.GONE);
        // Subscribers get the manage button and the subscribed text; others get the upgrade
        // button, and the two states never show together.
        settingsButton.setVisibility(premium ? View.VISIBLE : View.GONE);
        upgradeButton.setVisibility(premium ? View.GONE : View.VISIBLE);

        updateListener = new PurchaseUpdateListener(this, 0);
        // The same update listener is given to the client for purchase updates and later passed
        // again to receive acknowledgements.
        billingClient = new TaskQueue(updateListener);
        // The product query starts only after the connection is up. Its callback fills
        // productDetails, takes the offer token and swaps the loading bar for the plans.
        billingClient.startConnection(() -> billingClient.queryProductDetails("02_melrinia.freeads", list -> {
            productDetails = (ProductInfo) ((List) list).get(0);
            selectedProduct = productDetails.getOfferDetails().offerToken;
            loadingBar.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
        }));
    }

    /**
     * A purchased (state 1) and not yet acknowledged purchase is acknowledged; the answer reaches
     * PurchaseUpdateListener.onAcknowledged, which stores premiumSub.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.a() == 1 && !purchase.b()) {
            billingClient.acknowledgePurchase(purchase, updateListener);
        }
    }
}
