/*
 * Shows a three-column grid of the GIF files kept in the app's private files directory, and
 * tapping one opens ApplyAnimationActivity. onCreate sets the layout and shows a native ad only
 * for non-premium users. It then scans the directory on a single background thread and passes the
 * list of paths to the adapter on the UI thread, swapping the spinner for the grid. The adapter
 * compares items by plain string equality, so a file path serves as both the item's identity and
 * its content.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.databinding.ActivityDownloadsBinding
import com.renrorel.exp_anim.databinding.RowItemBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.loadImage
import com.renrorel.exp_anim.utils.visible
import java.io.File
import java.util.concurrent.Executors

class DownloadsActivity : AppCompatActivity() {

    /**
     * Lazy inflation uses layoutInflater only once the activity exists; setContentView in onCreate
     * is the first access.
     */
    private val binding: ActivityDownloadsBinding by lazy {
        ActivityDownloadsBinding.inflate(layoutInflater)
    }

    /**
     * Written on the executor thread, then read on the UI thread inside runOnUiThread; it stays
     * null until the scan ends.
     */
    private var animList: List<String>? = null
    private val adapter = DownloadsAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        showNativeAdd()

        val executor = Executors.newSingleThreadExecutor()
        executor.execute { // Scan downloaded files off the UI thread


            animList = getAnimationFile()

            runOnUiThread {

                binding.downloadAnimationsRecyclerView.visible(true) // Now show list views
                binding.spinKit.visible(false)                       // Hide progress view

                binding.downloadAnimationsRecyclerView.layoutManager = GridLayoutManager(this, 3)
                binding.downloadAnimationsRecyclerView.adapter = adapter
                adapter.submitList(animList)


                // Reveals the placeholder when the scan found no GIFs, for example when the files
                // directory is empty or missing.
                if (adapter.currentList.isEmpty())
                    binding.noData.visible(true)
            }
        }
        // shutdown still lets the already queued scan run, but refuses new tasks, so the thread
        // ends after this one job.
        executor.shutdown()

        binding.settingsBackPress.setOnClickListener {
            finish()
        }
    }

    private fun showNativeAdd() {
        // Premium users trigger no ad request, and GONE also frees the ad's layout space.
        if (!BillingUtilsIAP.isPremium()) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE
        } else {
            binding.nativeMedium.visibility = View.GONE
        }
    }

    private fun loadNativeAd() {
        val adLoader = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { nativeAd ->
                val styles =
                    NativeTemplateStyle.Builder().build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.setNativeAd(nativeAd)
            }
            .build()

        // Asks for a single ad; when it arrives, the forNativeAd callback styles it with a default
        // template style and binds it to nativeMedium.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }


    // Collects the absolute paths of all GIF files in the app's files directory
    private fun getAnimationFile(): List<String> {
        val animList = ArrayList<String>()
        val file = File(applicationContext.filesDir.toString())
        if (file.exists()) {
            val listOfFile = file.listFiles()
            // listFiles returns null when the path is not a directory or cannot be read;
            // subfolders are not searched.
            if (listOfFile != null) {
                for (animFile in listOfFile) {
                    // The comparison is case-sensitive, so a file named "clip.GIF" is skipped.
                    if (animFile.extension == "gif") {
                        animList.add(animFile.absolutePath)
                    }
                }
            }
        }
        return animList
    }


    /**
     * Inner so view holders can call startActivity on the enclosing activity.
     */
    inner class DownloadsAdapter : ListAdapter<String, DownloadsAdapter.ItemViewHolder>(
        DiffCallback()
    ) {
        inner class ItemViewHolder(private val binding: RowItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                binding.wallpaper.loadImage(item)

                binding.wallpaper.setOnClickListener {
                    // Passes the absolute path under "anim_name" together with a "Downloaded" flag
                    // set to true.
                    startActivity(Intent(this@DownloadsActivity, ApplyAnimationActivity::class.java).apply {
                        putExtra("Downloaded", true)
                        putExtra("anim_name", item)
                    })
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = RowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item)
        }
    }


    /**
     * Each path is unique, so identity and content checks both reduce to equality; a renamed file
     * counts as a new item.
     */
    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }


}
