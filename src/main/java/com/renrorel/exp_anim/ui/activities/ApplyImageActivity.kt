/*
 * Shows the image whose URI string arrives in the ImageName extra and, when the apply button is
 * tapped, stores that URI in CommVars.image and closes the screen.
 */
package com.renrorel.exp_anim.ui.activities

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.bumptech.glide.Glide
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.utils.CommVars

class ApplyImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_image)

        val imageView: ImageView = findViewById(R.id.display_full_screen_image)
        val btnApplyImage: AppCompatButton = findViewById(R.id.apply_image)

        val imageName: String? =  intent.getStringExtra("ImageName")
        val photoPathUri: Uri = Uri.parse(imageName)
        Glide.with(this).load(photoPathUri).into(imageView)

        btnApplyImage.setOnClickListener{
            // ApplyAnimationActivity writes the same shared slot, so whichever screen applies last
            // decides the image.
            CommVars.image = photoPathUri
            Toast.makeText(
                this,
                "Animation Applied",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
    }
}
