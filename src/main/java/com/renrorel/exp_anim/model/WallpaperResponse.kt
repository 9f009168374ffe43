/*
 * Gson-mapped response holding the photos array and the total_results count. Outside callers can
 * change totalResults only through setPhotosList.
 */
package com.renrorel.exp_anim.model

import com.google.gson.annotations.SerializedName

class WallpaperResponse(

    @SerializedName("photos")
    var photosList: List<Wallpaper>,

    totalResults: Int

) {

    @SerializedName("total_results")
    var totalResults: Int = totalResults
        private set

    fun setPhotosList(totalResults: Int) {
        this.totalResults = totalResults
    }

}
