package com.renrorel.exp_anim

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start command, not a test (the test command leaves it out): under Robolectric it launches the
 * manifest's MAIN/LAUNCHER activity with the application class, lets the main looper run past the
 * splash delay and prints what the screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        val activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity::class.java),
            launcher.setClassName(app, info.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        println("== ${activity.javaClass.name}")
        print(activity.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        if (id != null || !text.isNullOrEmpty())
            println("  ".repeat(depth) + "${view.javaClass.simpleName} ${id ?: ""}${if (text.isNullOrEmpty()) "" else " \"$text\""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    companion object {
        init {
            File("stubs/bucket").takeIf { it.isDirectory }?.let {
                System.setProperty("amplify.storage.dir", it.absolutePath)
                System.setProperty("bucket.public.url", bucketweb.BucketWebServer.start(0, it).url())
            }
            File("stubs/photos").takeIf { it.isDirectory }?.let { System.setProperty("photo.api.url", photoapi.PhotoApiServer.start(0, it).url()) }
        }
    }
}
