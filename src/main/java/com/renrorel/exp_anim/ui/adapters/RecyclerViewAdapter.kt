/*
 * Shows a list of animation thumbnails and decides what a tap does. Each row loads an image from a
 * base bucket URL plus the pngList entry at that position. Tapping opens ApplyAnimationActivity
 * with the gifList entry at the same position, or shows a permission dialog that leads to
 * SettingsActivity when CommVars.isServiceRunning is false. Entries ending in "_premium.gif.png"
 * show a badge, and unless the stored premium flag is true, tapping them opens the premium dialog
 * instead. gifList and pngList are indexed together, so they must stay aligned, and gifList must
 * be at least as long as pngList.
 */
package com.renrorel.exp_anim.ui.adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.UsageAccesPermissionDialogBinding
import com.renrorel.exp_anim.ui.activities.ApplyAnimationActivity
import com.renrorel.exp_anim.ui.activities.MainActivity
import com.renrorel.exp_anim.ui.activities.SettingsActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.SharedPrefUtils

/**
 * The context must be an Activity because showAnimDialog is an Activity extension and
 * Glide.with(context) ties each image load to it.
 */
class RecyclerViewAdapter(
    var context: Activity,
    var gifList: List<String>,
    var pngList : List<String>
) :
    ListAdapter<String, RecyclerViewAdapter.ViewHolder>(Differentiator) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.iv_anim)
        var premiumIconImg: ImageView = itemView.findViewById(R.id.premiumShow)
    }

    /**
     * Plain string equality serves as both identity and content, so two equal names count as the
     * same item.
     */
    object Differentiator : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.recycler_view_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A fixed fallback base is used when CommVars.BUCKET_PUBLIC_URL is null. For example, the
        // entry "fire_premium.gif.png" gives a URL ending in that name, which the premium check
        // below matches.
        val imgUrl = (CommVars.BUCKET_PUBLIC_URL ?: "https://animations.example/public/") + pngList[position]
        Log.d("sdafjsf", "onBindViewHolder: $imgUrl")

        Glide.with(context)
            .load(imgUrl)
            .into(holder.imageView)

        if (imgUrl.endsWith("_premium.gif.png")) {
            holder.premiumIconImg.visibility = View.VISIBLE


            // The flag is read once, at bind time. A null SharedPrefUtils instance or a null flag
            // counts as not premium, because only an exact true passes the check. A change in
            // premium status shows only after the row is bound again.
            val premiumState = SharedPrefUtils.getInstance(context)?.premium
            // here check for premium state
            if (premiumState == true) {
                holder.imageView.setOnClickListener {

                    // Service state is checked when the tap happens, not at bind time, so starting
                    // the service later changes what an already bound row does.
                    if (CommVars.isServiceRunning) {
                        val videoLinks = Intent(context, ApplyAnimationActivity::class.java)
                        // The gif name comes from the position captured when this row was bound.
                        videoLinks.putExtra("gifname", gifList[position])
                        videoLinks.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(videoLinks)
                    } else {
                        context.showAnimDialog {
                            context.startActivity(Intent(context, SettingsActivity::class.java))
                        }
                    }
                }
            } else {
                holder.imageView.setOnClickListener {
                    MainActivity.showPremiumDialog(context)
                }
            }
        } else {
            // Recycled holders keep their old visibility, so the badge has to be hidden explicitly
            // here, or a reused premium row would still show it.
            holder.premiumIconImg.visibility = View.GONE
            holder.imageView.setOnClickListener {
                if (CommVars.isServiceRunning) {
                    val videoLinks = Intent(context, ApplyAnimationActivity::class.java)
                    videoLinks.putExtra("gifname", gifList[position])
                    videoLinks.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(videoLinks)
                } else {
                    context.showAnimDialog {
                        context.startActivity(Intent(context, SettingsActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Builds a full-width dialog with no title from usage_acces_permission_dialog. Its background
     * is transparent and inset by 60 pixels on every side. The callback runs only after tvAllow is
     * tapped and the dialog is dismissed; closing the dialog any other way runs nothing.
     */
    fun Activity.showAnimDialog(callback: () -> Unit) {
        val mBinding = UsageAccesPermissionDialogBinding.bind(
            layoutInflater.inflate(
                R.layout.usage_acces_permission_dialog, null
            )
        )
        val usageDialog = Dialog(this)
        usageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        usageDialog.setContentView(mBinding.root)
        usageDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        val back = ColorDrawable(Color.TRANSPARENT)
        val inset = InsetDrawable(back, 60)
        usageDialog.window?.setBackgroundDrawable(inset)

        usageDialog.show()
        mBinding.tvAllow.setOnClickListener {
            usageDialog.dismiss()
            callback()
        }
    }


    /**
     * The count comes from pngList rather than from the list given to submitList, so submitList
     * does not change how many rows are shown.
     */
    override fun getItemCount(): Int {
        return pngList.size
    }
}
