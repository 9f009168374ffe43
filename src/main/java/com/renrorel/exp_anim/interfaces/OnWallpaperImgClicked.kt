/*
 * Callback with two handlers: one gets a clicked RoundedImageView, the other an item position.
 */
package com.renrorel.exp_anim.interfaces

import com.makeramen.roundedimageview.RoundedImageView

interface OnWallpaperImgClicked {

    fun onSliderItemClicked(imageSlide: RoundedImageView)

    fun onWallpaperItemClicked(position: Int)
}
