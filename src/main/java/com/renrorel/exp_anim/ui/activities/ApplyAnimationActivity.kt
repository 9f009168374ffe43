/*
 * Shows one animation and lets the user apply it by storing its local file URI in CommVars.image.
 * The Downloaded extra picks the mode: when it is absent or false, applyAnimation streams the GIF
 * from the bucket URL with Glide and fetches a copy into filesDir in the background; when true,
 * the local path in anim_name is shown. The apply button opens BottomSheet, which gets this
 * activity as its AnimationApplyInterface, so onSetNowClicked is the callback that does the
 * applying. That callback relies on imageKey and fileName, which applyAnimation must set first in
 * the remote mode. Every successful apply ends in finish(), either directly or after an
 * interstitial ad.
 */
package com.renrorel.exp_anim.ui.activities

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.result.StorageDownloadFileResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityApplyAnimationBinding
import com.renrorel.exp_anim.google_ads.AdMobInterstitial
import com.renrorel.exp_anim.google_ads.InterstitialClosedListener
import com.renrorel.exp_anim.google_ads.InterstitialClosedListenerImplementer
import com.renrorel.exp_anim.interfaces.AnimationApplyInterface
import com.renrorel.exp_anim.ui.bottomsheet.BottomSheet
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.analyticsEvent
import com.renrorel.exp_anim.utils.loadImage

import java.io.File

class ApplyAnimationActivity : AppCompatActivity(), AnimationApplyInterface {
    private lateinit var binding: ActivityApplyAnimationBinding
    /**
     * Built with this activity both as the context and as the AnimationApplyInterface whose
     * onSetNowClicked applies the animation.
     */
    private var bottomSheetDialog: BottomSheet? = null
    /**
     * Set only by applyAnimation; both stay empty when the screen opens with Downloaded true,
     * where onSetNowClicked takes the local-path branch and never reads them.
     */
    private var imageKey: String = ""
    private var fileName: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_animation)
        bottomSheetDialog = BottomSheet(this, this)

        analyticsEvent("ActivityApplyAnimation", "SCREEN_TIME");

        // A missing Downloaded extra counts as false, so any launch without it takes the remote
        // path.
        var fromHome = (intent != null) && !intent.getBooleanExtra("Downloaded", false)

        if (fromHome) {
            applyAnimation()
        } else {
            var imagePath = intent?.getStringExtra("anim_name")
            // The anim_name extra is required in this mode, because the non-null assertion throws
            // if it is missing.
            binding.ivFullAnim.loadImage(imagePath!!);
        }

        binding.btnApplyAnim.setOnClickListener {
            bottomSheetDialog?.showBottomSheetDialogForApplyAnim()
        }

    }

    private fun applyAnimation() {
        // The key needs at least three "/"-separated parts. For example, "a/b/anim.gif" gives
        // fileName "anim.gif", while fewer parts make keyParts[2] throw.
        imageKey = intent.getStringExtra("gifname").toString();
        val keyParts: List<String> = imageKey.split("/")

        fileName = keyParts[2]
        Log.d("String", "-> $fileName");

        //Glide + GIF Loading State
        if (isNetworkConnected()) {
            binding.spinKit.visibility = View.VISIBLE;
            // The request URL is the bucket base plus the key, e.g. base + "a/b/anim.gif". A fixed
            // base is used when BUCKET_PUBLIC_URL is null.
            Glide.with(this)
                .asGif()
                .load("${CommVars.BUCKET_PUBLIC_URL ?: "https://storage.example/public/"}$imageKey")
                .listener(object : RequestListener<GifDrawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its default failure handling.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The spinner is hidden once the first GIF resource is ready, and
                        // returning false lets Glide still put the drawable into ivFullAnim.
                        binding.spinKit.visibility = View.GONE
                        return false
                    }

                }).into(binding.ivFullAnim);


            //Amplify Storage

            //Local copy of the animation in the app's files directory
            var file: File =
                File(applicationContext.filesDir.toString() + "/" + fileName)
            // Download ahead of time so onSetNowClicked can find the file already in filesDir and
            // skip a second download. It is written in the cache and moved whole into filesDir, so
            // a file found there is complete; only set now applies it.
            Amplify.Storage.downloadFile(
                imageKey,
                File(cacheDir, fileName),
                { result: StorageDownloadFileResult ->
                    result.file.renameTo(file)
                    Log.i(
                        "MyAmplifyApp",
                        "Successfully downloaded: ${result.file.name}"
                    )
                },
                { error: StorageException? ->
                    Log.e(
                        "MyAmplifyApp",
                        "Download Failure",
                        error
                    )
                }
            )
        } else {
            //No internet: disable the apply button and show the no-internet views
            binding.btnApplyAnim.setEnabled(false)
            binding.imageNoInternet.visibility = View.VISIBLE;
            binding.noInter.visibility = View.VISIBLE;
        }
    }

    private fun isNetworkConnected(): Boolean {
        // Offline means there is no active network, or the active one does not report connected.
        val connMgr = (this.getSystemService(CONNECTIVITY_SERVICE)) as ConnectivityManager
        return !(connMgr.activeNetworkInfo == null || !connMgr.activeNetworkInfo!!.isConnected)
    }

    /**
     * Has three outcomes. Already-downloaded files are applied from their path. A copy already
     * fetched into filesDir is reused. Otherwise the file is downloaded into filesDir and then
     * applied.
     */
    override fun onSetNowClicked() {
        val downloaded: Boolean = (intent != null) && intent.getBooleanExtra("Downloaded", false);

        if (downloaded) {
            var imagePath = intent?.getStringExtra("anim_name")
            // The anim_name path is required here as well, and it is turned into a file URI
            // without checking that the file exists.
            CommVars.image = Uri.fromFile(File(imagePath!!));

            showInterstitialAd("Start")
        } else {
            if (!isNetworkConnected()) {
                Toast.makeText(this, "Internet Not Available", Toast.LENGTH_SHORT).show()
            } else {
                binding.spinKit.visibility = View.VISIBLE;
                //Local copy of the animation in the app's files directory
                var file: File =
                    File(applicationContext.filesDir.toString() + "/" + fileName)
                // The copy from the prefetch in applyAnimation is reused, so no second download is
                // needed.
                if (file.exists()) {
                    CommVars.image = Uri.fromFile(file);
                    binding.spinKit.visibility = View.GONE;
                    showInterstitialAd("Start")
                } else {
                    // The download goes straight into filesDir. Its callbacks touch views, so the
                    // UI work is wrapped in runOnUiThread.
                    Amplify.Storage.downloadFile(
                        imageKey,
                        file,
                        { result: StorageDownloadFileResult -> runOnUiThread {
                            CommVars.image = Uri.fromFile(file);
                            binding.spinKit.visibility = View.GONE;
                            Toast.makeText(
                                applicationContext,
                                "Animation Applied",
                                Toast.LENGTH_LONG
                            ).show();
                            // This path closes with a toast and no interstitial, unlike the two
                            // branches above.
                            finish()
                        } },
                        { error: StorageException? ->
                            Log.e(
                                "MyAmplifyApp",
                                "Download Failure",
                                error
                            )
                            runOnUiThread {
                                binding.spinKit.visibility = View.GONE
                                Toast.makeText(this, "Download Failure", Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * If an ad has already loaded, it is shown and a listener is registered that closes the screen
     * when the ad closes or fails to show. Otherwise the screen closes at once. Either way the
     * activity finishes.
     */
    private fun showInterstitialAd(moveTo: String) {
        if (AdMobInterstitial.isAlreadyLoaded == true) {
            AdMobInterstitial.showInterstitial(this, false)
            InterstitialClosedListenerImplementer.setOnInterstitialClosedMaster(object :
                InterstitialClosedListener {
                override fun onInterstitialClosed() {
                    finish()
                    Log.d("TAG", "onInterstitialClosed: move to next screen")
                }

                override fun onInterstitialFailedToShow() {
                    finish()
                    Log.d("TAG", "onInterstitialFailedToShow: move to next screen")
                }
            })
        } else {
            finish()
            Log.d("TAG", "onCreate: move to next screen")
        }
    }

}
