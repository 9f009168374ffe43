/*
 * Shows a screen of animation categories, each of which opens SelectAnimationActivity with the
 * category's name, sometimes after an interstitial ad. On creation it loads a native ad for
 * non-premium users. It then checks a date kept in PrefUtil under "db_key" to decide whether to
 * list the public storage folder of category GIFs and store each key in the local database. A
 * successful listing records today's date, so later visits on the same day only reveal the
 * categories. The network is checked before any listing, and a failed listing is retried once.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageListOptions
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityAnimationCategorieBinding
import com.renrorel.exp_anim.db.MyDataBase
import com.renrorel.exp_anim.db.ThumbNail
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.google_ads.InterstitialClosedListener
import com.renrorel.exp_anim.google_ads.InterstitialClosedListenerImplementer
import com.renrorel.exp_anim.model.ImageInfo
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.analyticsEvent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class AnimationCategorie : AppCompatActivity() {
    private lateinit var binding: ActivityAnimationCategorieBinding
    /**
     * Created in onCreate before requestOnce runs. Both requestOnce and getList dereference it
     * with !!, so it must be set before either is called.
     */
    private var prefUtil: PrefUtil? = null
    var list: ArrayList<ImageInfo> = ArrayList()
    var canRetryList: Boolean = true
    var categoriesName = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAnimationCategorieBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        analyticsEvent("ActivityAnimationCategories", "SCREEN_TIME")
        showAdmobNative()
        // The spinner stays until a listing succeeds, the stored date matches today, or no network
        // is found.
        binding.spinKit.visibility = View.VISIBLE
        binding.imageNoInternet.visibility = View.GONE
        binding.noInter.visibility = View.GONE
        prefUtil = PrefUtil(this)
        requestOnce()

        binding.btnBackSelectAnim.setOnClickListener {
            finish()
        }
        // Each category button passes a fixed display name, and that exact string becomes the
        // "name" extra of the launched intent.
        binding.carAnimation.setOnClickListener {
            showInterstitialAd("Car Animation")
        }
        binding.neonAnimation.setOnClickListener {
            showInterstitialAd("Neon Animation")
        }
        binding.AvengersAnimation.setOnClickListener {
            showInterstitialAd("Avengers Animation")
        }
        binding.circleAnimation.setOnClickListener {
            showInterstitialAd("Circle Animation")
        }
        binding.heartAnimation.setOnClickListener {
            showInterstitialAd("Heart Animation")
        }
        binding.funnyAnimation.setOnClickListener {
            showInterstitialAd("Funny Animation")
        }
        binding.animalAnimation.setOnClickListener {
            showInterstitialAd("Animal Animation")
        }
        binding.cartoonAnimation.setOnClickListener {
            showInterstitialAd("Cartoon Animation")
        }
    }

    /**
     * Shows an interstitial on alternate taps while one is loaded. With evenNumberOfAd at 0, the
     * ad is shown, the counter becomes 1, and navigation waits for a callback. The next tap finds
     * 1, resets it to 0 and navigates at once. When no ad is loaded the counter is also reset, so
     * the first tap after an ad becomes available shows it.
     */
    private fun showInterstitialAd(name: String) {
        if (AdMobInterstitial.isAlreadyLoaded) {
            if (AdMobInterstitial.evenNumberOfAd == 0) {
                AdMobInterstitial.evenNumberOfAd++
                AdMobInterstitial.showInterstitial(this, false)
                // Both callbacks navigate, so the user reaches the category screen whether the ad
                // closes normally or fails to show.
                InterstitialClosedListenerImplementer.setOnInterstitialClosedMaster(object :
                    InterstitialClosedListener {
                    override fun onInterstitialClosed() {
                        getIntent(name)
                        Log.d("TAG", "onInterstitialClosed: move to next screen")
                    }

                    override fun onInterstitialFailedToShow() {
                        getIntent(name)
                        Log.d("TAG", "onInterstitialFailedToShow: move to next screen")
                    }
                })
            } else {
                AdMobInterstitial.evenNumberOfAd = 0
                getIntent(name)
                Log.d("TAG", "onCreate: move to next screen")
            }
        } else {
            AdMobInterstitial.evenNumberOfAd = 0
            getIntent(name)
            Log.d("TAG", "onCreate: move to next screen")
        }
    }

    /**
     * Assigns the new Intent to the activity's own intent property rather than to a local
     * variable, then starts SelectAnimationActivity with the category under "name".
     */
    private fun getIntent(name: String) {
        intent = Intent(this, SelectAnimationActivity::class.java)
        intent.putExtra("name", name)
        startActivity(intent)
    }

    /**
     * Premium status is checked once at creation. Premium users never trigger an ad request, and
     * the template view is hidden for them.
     */
    private fun showAdmobNative() {
        val isPremium = BillingUtilsIAP.isPremium()
        if (!isPremium) {
            refreshAd()
            binding.nativeMedium.visibility = View.VISIBLE
        } else {
            binding.nativeMedium.visibility = View.GONE
        }
    }

    private fun refreshAd() {
        val builder =
            AdLoader.Builder(this, AdIds.admobNativeId)

        // Once an ad arrives, the callback fills the nativeMedium template with default styling.
        builder.forNativeAd { nativeAd ->
            val templateView: TemplateView = findViewById(R.id.nativeMedium)
            val styles = NativeTemplateStyle.Builder()
                .build()

            templateView.setStyles(styles)
            templateView.setNativeAd(nativeAd)
        }

        builder.build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Lists every key under the "All_categories_gifs/" prefix at public access level through
     * Amplify Storage, which App configures with the S3 plugin.
     */
    private fun getList() {
        val options = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()
        if (isNetworkConnected()) {
            Amplify.Storage.list(
                "All_categories_gifs/",
                options,
                { result ->
                    Log.d("resultApi ", result.items.count().toString())
                    // Each key is inserted as a ThumbNail with a null id in its own coroutine.
                    // These inserts are not awaited, so the UI update and date write below can
                    // happen before they finish.
                    result.items.forEach {
                        Log.d("samiiiii", "getList: ${it.key}")
                        GlobalScope.launch {
                            MyDataBase.getDatabase(this@AnimationCategorie).linkDao()
                                .insertLinks(ThumbNail(null, it.key))
                        }
                    }
                    // View changes are posted to the UI thread because they are made from inside
                    // the storage result callback.
                    ThreadUtils.runOnUiThread {
                        binding.spinKit.visibility = View.GONE
                        binding.categories.visibility = View.VISIBLE
                        val c = Calendar.getInstance().time
                        println("Current time => $c")

                        val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                        val formattedDate = df.format(c)
                        // Writing today's date in the same dd-MMM-yyyy format that requestOnce
                        // compares against marks the list as fetched for the day.
                        prefUtil!!.setString("db_key", formattedDate)


                    }

                },
                {
                    Log.d("samiiiii", "getList: ${it.localizedMessage}")

                    Timber.tag("resultApiError ").d(it.message.toString())
                    // The flag allows at most one retry per activity instance. It runs on the UI
                    // thread, which its network check and toast need.
                    if (canRetryList) {
                        canRetryList = false
                        ThreadUtils.runOnUiThread { getList() }
                    }
                },
            )
        } else
            Toast.makeText(this, "No Internet Connected", Toast.LENGTH_LONG).show()

    }

    // The stored list is fetched again at most once per calendar day
    private fun requestOnce() {
        // With a network there are three cases. An empty stored value fetches without clearing
        // anything. A stored value equal to today's formatted date skips fetching and reveals the
        // categories. Any other value, such as the previous day's date, clears the database tables
        // and then fetches.
        if (isNetworkConnected()) {
            val c = Calendar.getInstance().time
            val date = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(c)
            Log.d("date", "checkInternet: $date")
            try {
                val lastListDate = prefUtil!!.getString("db_key")
                if (lastListDate == "") {
                    getList()
                    Log.e("String", "String equals null");
                } else if (lastListDate == date) {
                    Log.e("String", "new day for db");
                    binding.imageNoInternet.visibility = View.GONE
                    binding.noInter.visibility = View.GONE
                    binding.spinKit.visibility = View.GONE
                    binding.categories.visibility = View.VISIBLE
                } else {
                    // Clearing runs before getList, so the new keys are inserted into emptied
                    // tables rather than added to the previous listing's rows.
                    MyDataBase.getDatabase(this).clearAllTables()
                    getList()
                    Log.e("String", "String equals formatted date");
                }
            } catch (e: Exception) {

            }


        } else {
            // Without a network nothing is fetched, and the no-internet image and message replace
            // the spinner.
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show()
            binding.imageNoInternet.visibility = View.VISIBLE
            binding.noInter.visibility = View.VISIBLE
            binding.spinKit.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity's intent, which getIntent overwrote with the last Intent it
        // launched.
        if (intent != null)
            setIntent(null)
    }

    /**
     * Uses ConnectivityManager.activeNetworkInfo. The result is true only when an active network
     * exists and reports itself connected; with no active network it is false.
     */
    private fun isNetworkConnected(): Boolean {
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }

}
