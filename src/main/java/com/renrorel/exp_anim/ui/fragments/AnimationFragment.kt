/*
 * Fetches GIF keys from Amplify Storage into a local database at most once per calendar day, and
 * otherwise reuses the cached rows. onViewCreated sets prefUtil and the categories, then calls
 * requestOnce. requestOnce compares today's formatted date with the one stored under "db_key". It
 * then either calls getList, clearing the tables first when the stored date is from another day,
 * or reads the cache through getLinksFromDB. getList stores each listed key, writes today's date
 * and calls getLinksFromDB. That method refills databaseList and gifList on the main thread.
 * Because prefUtil is dereferenced with !!, nothing in this chain may run before onViewCreated.
 */
package com.renrorel.exp_anim.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageListOptions
import com.renrorel.exp_anim.databinding.FragmentAnimationBinding
import com.renrorel.exp_anim.db.MyDataBase
import com.renrorel.exp_anim.db.ThumbNail
import com.renrorel.exp_anim.model.ImageInfo
import com.renrorel.exp_anim.utils.PrefUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking

class AnimationFragment : Fragment() {

private lateinit var binding: FragmentAnimationBinding
    /**
     * Replaced, not appended to, by each getLinksFromDB run. It holds the rows from the last read.
     */
    var dblist:ArrayList<ThumbNail> = ArrayList()
    var list: ArrayList<ImageInfo> = ArrayList()
    var gifCategories : ArrayList<String> = ArrayList()
    /**
     * databaseList holds every stored path as a string. gifList holds the Heart Animation subset
     * derived from it.
     */
    var databaseList : ArrayList<String> = ArrayList()
    var gifList : ArrayList<String> = ArrayList()

    lateinit var name :String
    private var prefUtil:PrefUtil?=null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prefUtil= PrefUtil(requireActivity())

        // Two columns per row.
        binding.recyclerViewAnim.layoutManager = GridLayoutManager(context, 2)

        // Each entry here makes getList send one list request, for the keys under "gif/" and
        // that entry.
        gifCategories.add("Circle Animation/")
        gifCategories.add("Heart Animation/")

      // With no connection, no request is made and the no-internet views stay as the layout sets
      // them.
      if(isNetworkConnected()){
          binding.imageNoInternet.visibility = View.GONE
          binding.noInter.visibility = View.GONE
          binding.spinKit.visibility= View.VISIBLE
          requestOnce()
      }

    }

    /**
     * Each category's request completes on its own. With two categories and both succeeding, the
     * keys are inserted, the date is written and getLinksFromDB runs twice, once per result. A
     * failure only logs. If every request fails, "db_key" stays unchanged. If one of two fails,
     * the date is still written by the other, so later calls that day read only that category's
     * rows.
     */
    private fun getList(){
        val options = StorageListOptions.builder()
            .accessLevel(StorageAccessLevel.PUBLIC)
            .build()

        if(isNetworkConnected()){
            binding.imageNoInternet.visibility= View.GONE
            binding.noInter.visibility= View.GONE
            binding.spinKit.visibility = View.VISIBLE

            // Each category is listed under its own "gif/<category>/" prefix.
            for(x in 0 until gifCategories.size){
                Amplify.Storage.list(
                    "gif/"+gifCategories[x],options,
                    { result ->
                        for (item in result.items) {
                            // Each key is inserted before the UI block below runs, which reads
                            // the rows back.
                            runBlocking(){
                                    // The database handle is fetched for each item. runBlocking
                                    // waits for insertLinks to return before the next key is
                                    // handled.
                                    val database = MyDataBase.getDatabase(requireContext())
                                Log.i("MyAmplifyApp", "Item: " + item.key)
                                val linkModel = ThumbNail(null,item.key)
                                database.linkDao().insertLinks(linkModel)

                            }
                        }
                        ThreadUtils.runOnUiThread{

                            val currentTime: Date = Calendar.getInstance().time
                            println("Current time => $currentTime")
                            // This pattern and default locale match requestOnce, so the stored
                            // string equals today's only when both are formatted the same way on
                            // the same day.
                            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                            val formattedDate = df.format(currentTime)
                            prefUtil!!.setString( "db_key", formattedDate )

                            getLinksFromDB()
                        }

                    },
                    {
                            error -> Log.e("MyAmplifyApp", "List failure", error) }
                )
            }

        }
        else{
            Toast.makeText(requireContext(), "No Internet Connected", Toast.LENGTH_LONG).show()
        }
    }



    /**
     * Decides where the links come from. An empty stored date means a first fetch. A different
     * date clears the database and fetches again. Today's date reads the cached rows only. Any
     * exception in this block is logged.
     */
    private fun requestOnce(){
        if(isNetworkConnected()) {
            val currentTime: Date = Calendar.getInstance().time
            val df = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
            val formattedDate = df.format(currentTime)
            Log.d("date", "checkInternet: $formattedDate")

            try {
                var lastListDate :String = prefUtil!!.getString("db_key")

                if(lastListDate.equals("")){
                    getList()
                    Log.e("String","String equals null")

                }
                else if (!(lastListDate.equals(formattedDate))){

                    // The tables are cleared first, so the new listing replaces an older day's
                    // rows instead of adding to them. Any exception here is caught below.
                    MyDataBase.getDatabase(requireContext()).clearAllTables()
                    getList()
                    Log.e("String","String equals formatted date")

                }
                else{
                    getLinksFromDB()
                    Log.e("String","new day for db")

                    binding.imageNoInternet.visibility = View.GONE
                    binding.noInter.visibility = View.GONE

                }
            }catch (e: java.lang.Exception){
                Log.e("String", "requestOnce failed", e)
            }
        }
        else{
            Toast.makeText(requireContext(), "No internet Connection", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Rows are read on a background thread, and the lists are built on the main thread.
     * databaseList and gifList are rebuilt on each call.
     */
    private fun getLinksFromDB() {

            // Each call creates a new single-thread executor. shutdown right after execute still
            // lets the queued task finish, and then the thread ends.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
            ThreadUtils.runOnUiThread { binding.spinKit.visibility= View.VISIBLE }
            val database = MyDataBase.getDatabase(requireContext())
             // The cast requires getAll to return an ArrayList instance. Any other List type
             // throws ClassCastException here.
             dblist = database.linkDao().getAll() as ArrayList<ThumbNail>
                ThreadUtils.runOnUiThread {
                    // Posting from inside runOnUiThread queues the list rebuild behind the
                    // main-thread work already waiting.
                    Handler(Looper.getMainLooper()).post {
                        databaseList.clear()
                        gifList.clear()
                        for(x in 0 until dblist.size){
                            databaseList.add(dblist.get(x).path.toString()) // collect the stored paths
                        }

                            for(y in 0 until databaseList.size){
                                // Only paths whose key starts with "gif/Heart Animation" go into
                                // gifList.
                                if(databaseList[y].startsWith("gif/Heart Animation")) gifList.add(databaseList[y])
                            }
                        // This drops the first matching path in the order getAll returned,
                        // whatever it is. With three Heart Animation paths, two remain.
                        if (gifList.isNotEmpty()) gifList.removeAt(0)
                        binding.spinKit.visibility= View.GONE
                    }
                }
            }
            executor.shutdown()

    }

    /**
     * Returns true only when an active network exists and reports itself connected. cm!! requires
     * the connectivity service to be available.
     */
    private fun isNetworkConnected(): Boolean {
        var connected = false
        val cm: ConnectivityManager? =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm!!.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected) {
            connected = true
        }
        return connected
    }

}
