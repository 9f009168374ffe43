/*
 * Shared helpers for the charging tests: the application, looper stepping, battery broadcasts,
 * polling for background work, resetting CommVars, and reading text and gif data from views.
 */
package com.renrorel.exp_anim.charging

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.renrorel.exp_anim.utils.CommVars
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

/**
 * Zero runs what is due now, and a positive value also advances the virtual clock by that many
 * milliseconds.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).run { if (ms == 0L) idle() else idleFor(Duration.ofMillis(ms)) }

/**
 * Sticky, so a receiver registered after the call still gets the last level, and the percent is
 * level over scale.
 */
fun battery(level: Int, scale: Int = 100) = app.sendStickyBroadcast(
    Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale))

/** Runs the main looper while background work (Glide, DataStore) lands, until [done] or 10 s. */
fun until(done: () -> Boolean): Boolean {
    // The looper is drained before each check so that results posted to it are visible, and
    // callers assert on the returned value.
    repeat(200) { idle(); if (done()) return true; Thread.sleep(50) }
    return false
}

fun resetCommVars() = CommVars.run { image = null; tone = null; isServiceRunning = false; isAlarmServiceRunning = false; isConnected = false }

fun android.app.Activity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

/** Size of the GIF data an image view shows, once Glide has loaded it. */
fun android.app.Activity.gifBytes(id: Int): Int {
    // If the gif never loads, the cast below throws.
    until { findViewById<android.widget.ImageView>(id).drawable is GifDrawable }
    return (findViewById<android.widget.ImageView>(id).drawable as GifDrawable).buffer.limit()
}

fun rawBytes(id: Int) = app.resources.openRawResource(id).use { it.readBytes() }

/**
 * Idling this long after one tap lets it count as a single tap.
 */
val doubleTapTimeout get() = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()

/**
 * The space before the comma is part of the expected text.
 */
const val DATE = "EEE ,MMM d yyyy"
