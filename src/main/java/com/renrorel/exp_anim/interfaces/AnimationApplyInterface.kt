/*
 * Single-method callback, onSetNowClicked, with no parameters and no return value.
 */
package com.renrorel.exp_anim.interfaces

interface AnimationApplyInterface {

    fun onSetNowClicked()
}
