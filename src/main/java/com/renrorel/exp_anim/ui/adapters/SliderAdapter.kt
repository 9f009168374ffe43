/*
 * Shows a fixed list of Wallpaper items as slides. Each bind loads the portrait image, writes the
 * photographer credit and its first letter, and makes both the profile image and the credit open
 * photographer_url through an ACTION_VIEW intent. The context used by those listeners is captured
 * in onCreateViewHolder, which always runs before a holder is bound. Every bind also hands the
 * slide's ImageView to the OnWallpaperImgClicked callback.
 */
package com.renrorel.exp_anim.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrorel.exp_anim.databinding.SliderImageItemBinding
import com.renrorel.exp_anim.interfaces.OnWallpaperImgClicked
import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.utils.loadImage

class SliderAdapter(
    private val sliderItems: List<Wallpaper>,
    private val sliderItemClicked: OnWallpaperImgClicked
) : RecyclerView.Adapter<SliderAdapter.SliderViewHolder>() {
    /**
     * This is set on each onCreateViewHolder call. The click listeners read it later, when the
     * user taps.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        context = parent.context
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val binding = SliderImageItemBinding.inflate(layoutInflater, parent, false)

        return SliderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sliderItems.size
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        holder.setUpViews(sliderItems[position])
    }

    inner class SliderViewHolder(
        private val binding: SliderImageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setUpViews(sliderItem: Wallpaper) {

            binding.imageSlide.loadImage(sliderItem.src.portrait)

            " ${sliderItem.photographer} by PEXELS".also {
                binding.photographer.text = it
            }
            "${sliderItem.photographer[0]}".also { binding.profileName.text = it }
            // Selecting the TextView is what lets text scroll when its ellipsize mode is marquee.
            binding.photographer.isSelected = true

            binding.profileImage.setOnClickListener {
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(sliderItem.photographer_url))
                context.startActivity(intent)
            }

            binding.photographer.setOnClickListener {
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(sliderItem.photographer_url))
                context.startActivity(intent)
            }

            // The underline flag is OR-ed into the existing flags so the other paint flags stay
            // set.
            binding.photographer.paintFlags = binding.photographer.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            Linkify.addLinks(binding.photographer, Linkify.WEB_URLS)
            // The callback fires on every bind, not on a tap, and receives the slide's image view.
            sliderItemClicked.onSliderItemClicked(binding.imageSlide)


        }

    }
}
