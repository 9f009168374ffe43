/*
 * Parcelable wrapper around a list of Wallpaper objects. The list is written as a count followed
 * by each element, so the parcel constructor can rebuild it in the same order.
 */
package com.renrorel.exp_anim.model

import android.os.Parcel
import android.os.Parcelable

data class WallpaperModel(
    val list: List<Wallpaper>
) : Parcelable {
    // Reads the count written by writeToParcel, then each wallpaper in turn
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Wallpaper.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * For a list of two wallpapers this writes 2 and then two full Wallpaper records; an empty
     * list writes only 0. No per-element null markers are stored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (wallpaper in list) {
            wallpaper.writeToParcel(parcel, flags)
        }
           }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WallpaperModel> {
        override fun createFromParcel(parcel: Parcel): WallpaperModel {
            return WallpaperModel(parcel)
        }

        override fun newArray(size: Int): Array<WallpaperModel?> {
            return arrayOfNulls(size)
        }
    }
}
