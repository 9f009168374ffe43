/*
 * Previews a bundled animation whose drawable id arrives in the "gifname" extra. When the button
 * is pressed, it stores that animation in the shared CommVars.image for the charging screen to
 * load, then closes.
 */
package com.renrorel.exp_anim

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.utils.CommVars

class ApplyAnimationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_animation)

        val anim_full = findViewById<ImageView>(R.id.iv_full_anim)
        val anim_button = findViewById<AppCompatButton>(R.id.btn_apply_anim)

        val gifId = intent.getIntExtra("gifname", -1)
        Glide.with(this).load(gifId).into(anim_full)

        val imageUri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + applicationContext.resources.getResourcePackageName(gifId)
                    + "/" + applicationContext.resources.getResourceTypeName(gifId)
                    + "/" + applicationContext.resources.getResourceEntryName(gifId)
        )

        anim_button.setOnClickListener {
            CommVars.image = imageUri

            Toast.makeText(applicationContext, "Animation Applied", Toast.LENGTH_LONG).show()

            finish()
        }

    }
}
