/*
 * Builds two bottom sheet dialogs: one whose set-now button tells the AnimationApplyInterface
 * listener, and one whose three buttons set the image shown in a RoundedImageView as the home,
 * lock or both wallpapers through WallpaperManager.
 */
package com.renrorel.exp_anim.ui.bottomsheet

import android.app.Activity
import android.app.WallpaperManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.makeramen.roundedimageview.RoundedDrawable
import com.makeramen.roundedimageview.RoundedImageView
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.interfaces.AnimationApplyInterface
import com.renrorel.exp_anim.model.Wallpaper
import java.io.IOException

class BottomSheet(private val activity: Activity, private val listener: AnimationApplyInterface) {

    fun showBottomSheetDialogForApplyAnim() {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.bottom_sheet_apply_anim)
        dialog.findViewById<View>(R.id.btnSetNow)?.setOnClickListener {
            // Dismissed before notifying, so the listener runs with the sheet already gone.
            dialog.dismiss()
            listener.onSetNowClicked()
        }
        dialog.show()
    }

    fun showBottomSheetDialog(list: MutableList<Wallpaper>, position: Int, imageSlide: RoundedImageView) {
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(R.layout.bottom_sheet_wallpaper)
        // Each button id maps to its WallpaperManager target flags; both screens is the two flags
        // or-ed together.
        val flags = mapOf(
            R.id.btnHomeScreen to WallpaperManager.FLAG_SYSTEM,
            R.id.btnLockScreen to WallpaperManager.FLAG_LOCK,
            R.id.btnBothScreens to (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        )
        for ((id, which) in flags) {
            dialog.findViewById<View>(id)?.setOnClickListener {
                dialog.dismiss()
                // list[position] is read at tap time and only its photographer name is used; the
                // picture itself comes from the image view.
                setWallpaper(list[position], imageSlide, which)
            }
        }
        dialog.show()
    }

    private fun setWallpaper(wallpaper: Wallpaper, imageSlide: RoundedImageView, which: Int) {
        val drawable = imageSlide.drawable
        // A null drawable means nothing is shown yet, so the user is told and no wallpaper is set.
        if (drawable == null) {
            Toast.makeText(activity, "Image not loaded yet", Toast.LENGTH_SHORT).show()
            return
        }
        // A RoundedDrawable yields its source bitmap, the picture before rounding; any other
        // drawable is converted with toBitmap.
        val bitmap = (drawable as? RoundedDrawable)?.sourceBitmap ?: drawable.toBitmap()
        try {
            val wallpaperManager = WallpaperManager.getInstance(activity)
            // From API 24 the flags pick home, lock or both, with no crop hint and backup allowed;
            // older versions take only the bitmap, so each button sets the home wallpaper there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) wallpaperManager.setBitmap(bitmap, null, true, which)
            else wallpaperManager.setBitmap(bitmap)
            Toast.makeText(activity, "Wallpaper by ${wallpaper.photographer} set", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(activity, "Could not set wallpaper", Toast.LENGTH_SHORT).show()
        }
    }
}
