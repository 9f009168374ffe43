/*
 * Wraps Google Play Billing for one lifetime in-app product, keeping the client, the update
 * listener, the readiness flag and the premium flag in the companion object so every instance
 * shares them. Only the first instance builds the client, with a listener that sends successful
 * purchase updates to handlePurchase, and starts the connection. When setup succeeds, the ready
 * flag is set and past purchases are queried to restore premium. purchase() works only while the
 * flag is set; otherwise it just reconnects. A purchased LIFETIME sku sets isPremium and the
 * stored premium preference.
 */
package com.renrorel.exp_anim.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.renrorel.exp_anim.ui.activities.MainActivity
import timber.log.Timber

class BillingUtilsIAP(context: Context) {
    /**
     * Forwards to the companion, so a listener set through any instance is the one every instance
     * sees.
     */
    var purchaseUpdateListener: PurchasesUpdatedListener?
        get() = Companion.purchaseUpdateListener
        set(value) {
            Companion.purchaseUpdateListener = value
        }

    init {
        // Seeds the shared premium flag from the stored preference before billing replies, so
        // premium is known at once, even with no connection.
        val preferences = SharedPrefUtils.getInstance(context)!!
        isPremium = preferences.premium
        SharedPrefUtils.getInstance(context)
        // Later instances find the client already built and neither rebuild it nor reconnect.
        if (Companion.billingClient == null) {
            purchaseUpdateListener =
                PurchasesUpdatedListener { billingResult, skuDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        for (skuDetails in skuDetailsList) {
                            handlePurchase(context, skuDetails)
                        }
                    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        Timber.i("getOldPurchases: User Cancelled")
                    } else {
                        Timber.i("getOldPurchases: Other Error")

                    }
                }

            Companion.billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseUpdateListener!!)
                .enablePendingPurchases()
                .build()
            setupConnection(context)
        }
    }

    private fun setBillingClient(billingClient: BillingClient) {
    }

    private fun setupConnection(context: Context) {
        Companion.billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                Timber.i("onBillingServiceDisconnected: Setup Connection Failed")
                // Clearing the flag makes the next purchase() call reconnect instead of buying.
                setBillingReady(false)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A non-OK setup result leaves the flag as it was and restores no purchases.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    setBillingReady(true)
                    Timber.i("onBillingServiceDisconnected: Setup Connection")
                    getOldPurchases(context)
                }
            }
        })
    }

    /**
     * Looks up PRODUCT as an INAPP sku and launches the flow with the first detail returned; the
     * outcome arrives later through the update listener, and a null or empty result does nothing.
     */
    fun purchase(activity: Activity, PRODUCT: String) {
        if (billingReady) {
            val skuList: MutableList<String> = ArrayList()
            skuList.add(PRODUCT)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            Companion.billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    val responseCode =
                        Companion.billingClient!!.launchBillingFlow(activity, flowParams).responseCode
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.i("getOldPurchases: Please try Again Later1")
                    }
                }
            }
        } else {
            Timber.i("getOldPurchases: Please try Again Later2")
            // Only reconnects; the purchase is not retried, so the caller must call again after
            // setup finishes.
            setupConnection(activity)
        }
    }

    /**
     * Only purchases in the PURCHASED state count, so pending ones are skipped until a later
     * update reports them purchased.
     */
    private fun handlePurchase(context: Context, purchase: Purchase) {
        val blah =
            AcknowledgePurchaseResponseListener { Log.d("testtag", "Button clicked!") }
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            for (sku in purchase.skus) {
                when (sku) {
                    LIFETIME -> {
                        isPremium = true
                        // Notifies the activity held in MainActivity.isSuccessful, if one is set.
                        val testMainActivity = MainActivity.isSuccessful
                        testMainActivity?.isSuccess()
                        SharedPrefUtils(context).premium = true
                        Timber.i("handlePurchase: premium")
                    }
                }
            }
            // Acknowledges each purchase once, whatever its skus; the acknowledge listener only
            // logs.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                Companion.billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, blah)
            }
        }
    }

    fun getOldPurchases(context: Context) {
        // Any LIFETIME sku in the returned list sets premium, whatever its purchase state; nothing
        // here clears premium or acknowledges.
        Companion.billingClient!!.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
            for (purchase in list) {
                for (sku in purchase.skus) {
                    when (sku) {
                        LIFETIME -> {
                            isPremium = true
                            SharedPrefUtils.getInstance(context)!!.premium = true
                            Timber.i("getOldPurchases: premium")
                        }
                    }
                }
                Timber.i("handlePurchase: premium")
            }
        }
    }

    fun isBillingReady(): Boolean = billingReady

    fun setPremium(premium: Boolean) {
        isPremium = premium
    }

    companion object {
        const val LIFETIME = "charging_animation_lifetime"
        /**
         * Renames the JVM getter, which would otherwise be isPremium() and clash with the function
         * of that name below.
         */
        @get:JvmName("premiumState")
        var isPremium = false
            private set

        fun isPremium() = isPremium
        var soundsUnlocked = false
            private set
        private var billingClient: BillingClient? = null
        private var purchaseUpdateListener: PurchasesUpdatedListener? = null
        /**
         * Changed only through setBillingReady, which the connection callbacks call.
         */
        private var billingReady = false

        fun setBillingReady(ready: Boolean) {
            billingReady = ready
        }
    }
}
