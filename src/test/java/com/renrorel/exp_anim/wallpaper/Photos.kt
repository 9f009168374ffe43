package com.renrorel.exp_anim.wallpaper

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import photoapi.PhotoApiServer
import java.io.File
import java.time.Duration

fun servePhotos(dir: File, count: Int, port: Int = 0): PhotoApiServer {
    val samples = File("stubs/photos").listFiles()!!.sorted()
    repeat(count) { samples[it % samples.size].copyTo(File(dir, "p%03d.png".format(it)), true) }
    return PhotoApiServer.start(port, dir).also { System.setProperty("photo.api.url", it.url()) }
}

// With advance false the clock stands, so only due tasks run and no layout frame comes.
fun idleUntil(advance: Boolean = true, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
