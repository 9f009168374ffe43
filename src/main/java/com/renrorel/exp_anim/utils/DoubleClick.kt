/*
 * Turns clicks into single or double clicks: a first tap waits one double-tap timeout on the main
 * thread before reporting a single click, and a second tap inside that window cancels the pending
 * report and sends a double click instead.
 */
package com.renrorel.exp_anim.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import com.renrorel.exp_anim.interfaces.DoubleClickListener

class DoubleClick(private val listener: DoubleClickListener) : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())
    private var waitingForSecondTap = false

    override fun onClick(v: View) {
        if (waitingForSecondTap) {
            handler.removeCallbacksAndMessages(null)
            waitingForSecondTap = false
            listener.onDoubleClick(v)
        } else {
            waitingForSecondTap = true
            handler.postDelayed({
                waitingForSecondTap = false
                listener.onSingleClick(v)
            }, ViewConfiguration.getDoubleTapTimeout().toLong())
        }
    }
}
