/*
 * Shows paged Wallpaper items as medium-size images through a PagingDataAdapter, which receives
 * its pages from a PagingSource such as WallpapersDataSource. A tap reports only the bound adapter
 * position to OnWallpaperImgClicked, so the caller resolves which wallpaper that is.
 */
package com.renrorel.exp_anim.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrorel.exp_anim.databinding.RowItemBinding
import com.renrorel.exp_anim.interfaces.OnWallpaperImgClicked
import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.utils.loadImage

class WallpaperAdapter(
    private val wallpaperClick: OnWallpaperImgClicked
) : PagingDataAdapter<Wallpaper, WallpaperAdapter.WallpapersViewHolder>(Differentiator) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpapersViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: RowItemBinding = RowItemBinding.inflate(layoutInflater, parent, false)

        return WallpapersViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WallpapersViewHolder, position: Int) {
        val currentItem = getItem(position)

        // getItem returns null for placeholders that are not loaded yet. Such holders are skipped
        // and keep whatever a recycled view last showed.
        if (currentItem != null) {
            holder.bindWallpapers(currentItem, position)
        }
    }


    inner class WallpapersViewHolder(private val binding: RowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindWallpapers(currentWallpaper: Wallpaper, position: Int) {

            binding.wallpaper.loadImage(currentWallpaper.src.medium)

            binding.wallpaper.setOnClickListener {
                // The position is captured at bind time, not read when the tap happens.
                wallpaperClick.onWallpaperItemClicked(position)
            }

        }

    }

    /**
     * Items match by id. Contents are compared with equals, so a wallpaper with the same id but
     * changed fields is rebound instead of replaced.
     */
    object Differentiator : DiffUtil.ItemCallback<Wallpaper>() {
        override fun areItemsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Wallpaper, newItem: Wallpaper): Boolean {
            return oldItem == newItem
        }

    }
}
