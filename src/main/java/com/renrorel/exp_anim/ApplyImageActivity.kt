/*
 * Previews an image whose URI string arrives in the "ImageName" extra. On the apply button it
 * saves that same Uri to CommVars.image, where the charging screen loads it in place of the
 * default GIF, then closes.
 */
package com.renrorel.exp_anim

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.utils.CommVars

class ApplyImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_image)
        val full_image_displayer = findViewById<ImageView>(R.id.display_full_screen_image)
        val apply_imgButton = findViewById<AppCompatButton>(R.id.apply_image)
        val img = intent.getStringExtra("ImageName")
        // The one parsed Uri is both displayed and stored, so what is previewed is exactly what
        // gets applied.
        val imageUri = Uri.parse(img)
        Glide.with(this).load(imageUri).into(full_image_displayer)
        apply_imgButton.setOnClickListener {
            CommVars.image = imageUri
            Toast.makeText(this, "Animation Applied", Toast.LENGTH_LONG).show()
            finish()
        }
    }
}
