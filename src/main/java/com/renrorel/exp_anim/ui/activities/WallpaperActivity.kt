/*
 * Shows a paged three-column grid of wallpapers and opens a slider when an item is tapped.
 * PagingData from the view model flows through collectLatest into WallpaperAdapter, which shares
 * its retry action with the header and footer load-state adapters. onCreate relies on order: the
 * view model and the adapter are lateinit fields that setupView reads, so both must be assigned
 * before it runs. A tap copies part of the adapter's current snapshot into an intent for
 * SliderViewActivity. A native ad is requested only for users who are not premium.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.databinding.ActivityWallpaperBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.interfaces.OnWallpaperImgClicked
import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.model.WallpaperModel
import com.renrorel.exp_anim.network.MyApi
import com.renrorel.exp_anim.ui.adapters.WallpaperAdapter
import com.renrorel.exp_anim.ui.adapters.WallpapersLoadStateAdapter
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.analyticsEvent
import com.renrorel.exp_anim.utils.visible
import com.renrorel.exp_anim.viewmodel.WallpapersViewModel
import com.renrorel.exp_anim.viewmodel.WallpapersViewModelFactory
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WallpaperActivity : AppCompatActivity(), OnWallpaperImgClicked {
    private lateinit var binding: ActivityWallpaperBinding

    private lateinit var wallpapersViewModel: WallpapersViewModel
    /**
     * Assigned in setupList; the adapter gets this activity as its OnWallpaperImgClicked, so taps
     * come back to onWallpaperItemClicked.
     */
    lateinit var wallpapersAdapter: WallpaperAdapter


    companion object {
        /**
         * Extra key under which the list of selected wallpapers is put into the slider intent.
         */
        const val RESPONSE_KEY = "wallpaper"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analyticsEvent("ActivityWallpaper", "SCREEN_TIME")
        showNativeAdd()
        progress()
        // setupViewModel and setupList must both run before setupView, or reading the lateinit
        // fields throws UninitializedPropertyAccessException.
        setupViewModel()
        setupList()
        setupView()
        backPress()
    }

    private fun showNativeAdd() {
        val isPurchased = BillingUtilsIAP.isPremium()
        // Premium users get the ad view hidden and no ad request is made.
        if (!isPurchased) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE
        } else {
            binding.nativeMedium.visibility = View.GONE
        }
    }

    private fun loadNativeAd() {
        val adLoader = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { unifiedNativeAd ->
                val styles = NativeTemplateStyle.Builder().build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.setNativeAd(unifiedNativeAd)
            }
            .build()
        // Requests a single ad; the view stays visible but unfilled until the callback above
        // delivers one.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    private fun backPress() {
        binding.settingsBackPress.setOnClickListener {
            finish()
        }

    }

    private fun progress() {
        // Checked once at creation: online hides the no-internet views, offline hides the spinner
        // and shows a toast.
        if (isNetworkConnected()) {
            binding.imageNoInternet.visibility = View.GONE
            binding.noInter.visibility = View.GONE
        } else {
            binding.spinKit.visibility = View.GONE
            Toast.makeText(this, "No Internet Connected", Toast.LENGTH_LONG).show()
        }
    }

    private fun setupViewModel() {
        wallpapersViewModel = ViewModelProvider(
            this,
            WallpapersViewModelFactory(MyApi())
        ).get(WallpapersViewModel::class.java)
    }


    private fun setupList() {
        wallpapersAdapter = WallpaperAdapter(this)
        val gridLayoutManager = GridLayoutManager(this, 3)
        val footer = WallpapersLoadStateAdapter { wallpapersAdapter.retry() }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Hides the spinner as a side effect each time the grid asks for a span size, so
                // it disappears once layout starts.
                binding.spinKit.visible(false)
                // With 30 loaded items and a footer showing, position 30 gets all 3 spans, so the
                // footer fills a whole row while every other position takes one cell.
                return if (position == wallpapersAdapter.itemCount && footer.itemCount > 0) {
                    3
                } else {
                    1
                }
            }
        }
        binding.wallpaperRecyclerView.adapter = wallpapersAdapter.withLoadStateHeaderAndFooter(
            header = WallpapersLoadStateAdapter { wallpapersAdapter.retry() },
            footer = footer
        )
        binding.wallpaperRecyclerView.layoutManager = gridLayoutManager
    }


    private fun setupView() {
        //collect is a suspend function we have to call it from coroutine scope
        lifecycleScope.launch {
            //when the list got updated it will submit automatically
            wallpapersViewModel.wallpapers.collectLatest { pagingData: PagingData<Wallpaper> ->
                wallpapersAdapter.submitData(pagingData)
            }
        }
    }


    private fun isNetworkConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network, which short-circuits to
        // false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }


    override fun onWallpaperItemClicked(position: Int) {
        val items: MutableList<Wallpaper> = ArrayList()
        val loadedWallpapers: List<Wallpaper> = wallpapersAdapter.snapshot().items
        try {
            loadedWallpapers.forEachIndexed { index, wallpaper ->
                if (index >= position && items.size <= 40) {
                    items.add(wallpaper)
                }
            }
            val sliderIntent = Intent(this, SliderViewActivity::class.java)
            sliderIntent.putExtra(RESPONSE_KEY, WallpaperModel(items))
            startActivity(sliderIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Intentionally empty, since this screen has no slider of its own.
     */
    override fun onSliderItemClicked(imageSlide: RoundedImageView) {
    }


}
