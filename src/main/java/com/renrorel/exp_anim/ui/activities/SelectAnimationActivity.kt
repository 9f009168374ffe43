/*
 * Shows a two-column grid of GIF animations whose stored paths match the category name passed in
 * the launching intent. onCreate sets up the banner and title. Only when a network is reported
 * connected does it show the spinner and call getLinksFromDB. That method reads every ThumbNail
 * row on a background thread. On the main thread it then narrows the paths through the shared list
 * fields in a fixed order: all paths, folder entries removed, category match, sorted, then split
 * into GIF and PNG lists for RecyclerViewAdapter.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.renrorel.exp_anim.databinding.SelectAnimationCategoryBinding
import com.renrorel.exp_anim.db.MyDataBase
import com.renrorel.exp_anim.db.ThumbNail
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.google_ads.admanager.AdsManager
import com.renrorel.exp_anim.model.ImageInfo
import com.renrorel.exp_anim.ui.adapters.RecyclerViewAdapter
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.DataStore2
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.analyticsEvent
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern

class SelectAnimationActivity : AppCompatActivity() {
    var gif: String = ".gif"
    private lateinit var dataStore2: DataStore2
    private lateinit var binding : SelectAnimationCategoryBinding
    lateinit var name: String
    var dblist = ArrayList<ThumbNail>()
    var list = ArrayList<ImageInfo>()
    var allList: ArrayList<String> = ArrayList()
    var databaseList: ArrayList<String> = ArrayList()
    var thumnailList = ArrayList<String>()
    var gifList = ArrayList<String>()
    private lateinit var prefUtil :PrefUtil
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectAnimationCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsEvent("ActivitySelectAnimation","SCREEN_TIME")
        showBanner()

        dataStore2 = DataStore2(this)
        // The launching intent must carry a "name" extra, or the !! throws. The same string later
        // filters paths, and the title just appends "s", so "Cat" shows "Cats".
        name = intent.getStringExtra("name")!!
        binding.textView4.text = "${name}s"

        binding.btnBackSelectAnim.setOnClickListener {
            finish()
        }
        // With no connection nothing is loaded, and the no-internet views keep whatever visibility
        // the layout gives them.
        if (isNetworkConnected()){
            binding.imageNoInternet.visibility=View.GONE
            binding.noInter.visibility=View.GONE
            binding.spinKit.visibility = View.VISIBLE
            getLinksFromDB()
        }
    }
    private fun showBanner() {
        val isPremium = BillingUtilsIAP.isPremium()
        // Non-premium users get an AdMob banner loaded into addViewBanner; for premium users the
        // container is hidden.
        when (!isPremium) {
            true -> {
                AdsManager.getInstance()?.showAdMobBanner(this,binding.addViewBanner,AdIds.admobBannerId)
                binding.addViewBanner.visibility = View.VISIBLE
            }
            false -> binding.addViewBanner.visibility = View.GONE
        }
    }
    private fun getLinksFromDB() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            binding.spinKit.visibility = View.VISIBLE
            dblist = MyDataBase.getDatabase(applicationContext).linkDao().getAll() as ArrayList<ThumbNail>
            // Everything below touches views and the list fields, so it is handed back to the main
            // thread.
            ThreadUtils.runOnUiThread {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    for (i in dblist.indices) {
                        databaseList.add(dblist[i].path.toString())
                    }
                    var folderPattern: Pattern
                    var folderMatcher: Matcher
                    // The greedy pattern matches up to the last slash, so for "a/b/c.gif" group()
                    // is "a/b/". If that folder path is itself a row, it is dropped, leaving file
                    // paths; remove drops only the first equal entry.
                    for (i in dblist.indices) {
                        folderPattern = Pattern.compile("(.*)\\/")
                        folderMatcher = folderPattern.matcher(dblist[i].path.toString())
                        if (folderMatcher.find()) {
                            databaseList.remove(folderMatcher.group())
                        }
                    }
                    // Keep only the paths belonging to the selected category
                    for (i in databaseList.indices) {
                        // contains is a case-sensitive substring test, so the name "Cat" also
                        // keeps paths containing "Category".
                        if (databaseList[i].contains(name)) {
                            allList.add(databaseList[i])
                        }
                    }
                    var pt: Pattern
                    var mt: Matcher
                    allList.sort()
                    for (i in allList.indices) {
                        // Sorted and anchored at the end, so "x.gif" keeps the position of its
                        // "x.gif.png" thumbnail, which lands only in the PNG list.
                        pt = Pattern.compile("(.*)\\.gif$")
                        mt = pt.matcher(allList[i])
                        if (mt.find()) {
                            gifList.add(allList[i])
                        }
                    }

                    for (i in allList.indices) {
                        // Unlike the GIF pattern, this one is not anchored, so any path containing
                        // ".png", such as "x.gif.png", joins the thumbnail list.
                        pt = Pattern.compile("(.*)\\.png")
                        mt = pt.matcher(allList[i])
                        if (mt.find()) {
                            thumnailList.add(allList[i])
                        }
                    }

                    val gridLayoutManager = GridLayoutManager(this, 2)
                    binding.recyclerViewAnim.layoutManager = gridLayoutManager
                    binding.spinKit.visibility = View.GONE
                    // distinct() drops repeated paths while keeping their sorted order.
                    binding.recyclerViewAnim.adapter =
                        RecyclerViewAdapter(this, gifList.distinct(), thumnailList.distinct())

                }
            }
        }
        // shutdown lets the task already submitted finish and only refuses new ones, so the thread
        // ends after this single load.
        executor.shutdown()
    }
    private fun isNetworkConnected(): Boolean {
        val cm =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected; no active network
        // gives false.
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected
    }
}
