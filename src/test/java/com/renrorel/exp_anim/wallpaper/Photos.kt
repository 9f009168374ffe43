/*
 * servePhotos copies the sorted samples round-robin into p000.png, p001.png and so on, and
 * publishes the server address in photo.api.url. idleUntil alternates 20 ms of main-looper time
 * with 20 ms of real sleep so background loads can land, and fails after 15 seconds.
 */
package com.renrorel.exp_anim.wallpaper

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import photoapi.PhotoApiServer
import java.io.File
import java.time.Duration

fun servePhotos(dir: File, count: Int): PhotoApiServer {
    val samples = File("stubs/photos").listFiles()!!.sorted()
    repeat(count) { samples[it % samples.size].copyTo(File(dir, "p%03d.png".format(it)), true) }
    return PhotoApiServer.start(0, dir).also { System.setProperty("photo.api.url", it.url()) }
}

fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
