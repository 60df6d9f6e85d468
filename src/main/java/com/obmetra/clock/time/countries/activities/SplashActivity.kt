/*
 * Shows a splash screen that loads the saved ad-removal flag, asks the consent SDK for an update,
 * connects two billing clients and, after a fixed wait, opens the billing screen. Both purchase
 * listeners write the same "isPurchased" key in "removeAdsPref" and the same
 * ApplicationClass.isPurchased flag that onCreate reads first. Navigation runs on a background
 * coroutine that waits 3000 ms and then switches to the main thread. onDestroy cancels that
 * coroutine, so leaving the screen early stops the hand-off.
 */
package com.obmetra.clock.time.countries.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.obmetra.clock.time.countries.databinding.ActivitySplashBinding
import com.obmetra.clock.time.countries.utils.ApplicationClass
import com.obmetra.clock.time.countries.utils.MyFirebaseMessagingService
import data.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.background.RingtonePreparedListener

class SplashActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var interstitialAd: InterstitialAd? = null
        const val TAG = "SplashActivity"
    }

    private var consentInformation: ConsentInformation? = null
    private var billingClient: BillingClient? = null
    private var isAdReady: Boolean = false
    private var isNavigating: Boolean = false
    @JvmField
    var productPurchased: Boolean = false
    @JvmField
    var subscriptionPurchased: Boolean = false
    private var adLoader: AppContextHolder? = null
    private var navigation: Job? = null
    private val mediaPreparedListener = RingtonePreparedListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)

        // A purchase saved in an earlier run takes effect here, before any billing reply arrives.
        val sharedPreferences = getSharedPreferences("removeAdsPref", MODE_PRIVATE)
        ApplicationClass.isPurchased = sharedPreferences.getBoolean("isPurchased", false)

        val prams: ConsentRequestParameters =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
                .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // The consent request is asynchronous and the form only appears when the SDK says it is
        // required; the dismissal and failure callbacks do nothing, so navigation never waits on
        // consent.
        consentInformation?.requestConsentInfoUpdate(
            this, prams, ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this, ConsentForm.OnConsentFormDismissedListener {
                    })
            }, ConsentInformation.OnConsentInfoUpdateFailureListener {
            })

        // purchaseListener is declared further down, but property initializers run in the
        // constructor before onCreate, so it is already set when it is passed here.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(purchaseListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .apply {
                startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }

        // The second client is only connected, not kept
        BillingClient.newBuilder(applicationContext)
            .setListener(secondPurchaseListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also {
                it.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }

        adLoader = AppContextHolder(this@SplashActivity)
        // The IO scope is not tied to the activity's lifecycle, which is why the Job is kept for
        // onDestroy to cancel.
        navigation = CoroutineScope(Dispatchers.IO).launch {
            loadAndNavigate()
        }
        // Any exception from starting the messaging service is swallowed, so it cannot stop the
        // splash flow.
        try {
            startService(Intent(applicationContext, MyFirebaseMessagingService::class.java))
        } catch (_: Exception) {
        }

    }

    /**
     * Only the first purchase in the list is checked. A PURCHASED state, or ITEM_ALREADY_OWNED
     * with any list, sets and saves the flag. Other codes leave it as it is, and this listener
     * never sets it back to false.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    val purchase = purchases[0]
                    if (purchase.purchaseState == PurchaseState.PURCHASED) {
                        ApplicationClass.isPurchased = true
                        getSharedPreferences("removeAdsPref", MODE_PRIVATE).edit { putBoolean("isPurchased", true) }
                    }
                }
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                ApplicationClass.isPurchased = true
                getSharedPreferences("removeAdsPref", MODE_PRIVATE).edit { putBoolean("isPurchased", true) }
            }
        }
    }

    /**
     * Unlike purchaseListener, this checks every purchase, so any one in the PURCHASED state is
     * enough to set and save the flag.
     */
    private val secondPurchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                if (!purchases.isNullOrEmpty()) {
                    for (i in purchases.indices) {
                        val purchase = purchases[i]
                        if (purchase.purchaseState == PurchaseState.PURCHASED) {
                            ApplicationClass.isPurchased = true
                            getSharedPreferences("removeAdsPref", MODE_PRIVATE).edit { putBoolean("isPurchased", true) }
                        }
                    }
                }
            }

            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                ApplicationClass.isPurchased = true
                getSharedPreferences("removeAdsPref", MODE_PRIVATE).edit { putBoolean("isPurchased", true) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen that is gone, or was rotated into a new one, no longer opens the billing screen.
        navigation?.cancel()
    }

    /**
     * finish() removes the splash from the back stack, so Back from BillingActivity does not
     * return here.
     */
    internal fun openBillingActivity() {
        startActivity(Intent(applicationContext, BillingActivity::class.java))
        finish()
    }

    fun proceed() = openBillingActivity()

    /**
     * For example, with onCreate at t=0 the billing screen opens at about 3000 ms; if onDestroy
     * cancels the job at 1000 ms, the cancellable delay throws and nothing opens. The switch to
     * Main is needed because startActivity and finish run on the main thread.
     */
    internal suspend fun loadAndNavigate() {
        delay(3000)
        withContext(Dispatchers.Main) {
            openBillingActivity()
        }
    }
}
