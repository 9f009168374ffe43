/*
 * Carries two image address strings through a Parcel, writing medium then portrait and reading
 * them back in that same order; the companion named CREATOR is the static field the platform looks
 * up to rebuild single instances and arrays.
 */
package com.renrorel.exp_anim.model

import android.os.Parcel
import android.os.Parcelable

data class ImagesDimensions(
    val medium: String,
    val portrait: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        medium = parcel.readString() as String,
        portrait = parcel.readString() as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(medium)
        parcel.writeString(portrait)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagesDimensions> {
        override fun createFromParcel(parcel: Parcel): ImagesDimensions {
            return ImagesDimensions(parcel)
        }

        override fun newArray(size: Int): Array<ImagesDimensions?> {
            return arrayOfNulls(size)
        }
    }
}
