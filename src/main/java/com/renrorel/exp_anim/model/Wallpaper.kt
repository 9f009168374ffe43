/*
 * Parcelable data class for one wallpaper, holding its ImagesDimensions, an integer id and two
 * strings about the photographer.
 */
package com.renrorel.exp_anim.model

import android.os.Parcel
import android.os.Parcelable

data class Wallpaper(
    val src: ImagesDimensions,
    val id: Int,
    val photographer_url: String,
    val photographer: String,


) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them, nested src first. The casts
     * to String throw if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        src = ImagesDimensions.CREATOR.createFromParcel(parcel),
        id = parcel.readInt(),
        photographer_url = parcel.readString() as String,
        photographer = parcel.readString() as String
        ) {}

    /**
     * Writes src inline rather than as a nested Parcelable, so the parcel constructor must read it
     * back first through ImagesDimensions.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        src.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeString(photographer_url)
        parcel.writeString(photographer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(parcel: Parcel): Wallpaper {
            return Wallpaper(parcel)
        }

        override fun newArray(size: Int): Array<Wallpaper?> {
            return arrayOfNulls(size)
        }
    }
}
