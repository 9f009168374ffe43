/*
 * Single-method callback, isBannerLoaded, with no parameters and no return value.
 */
package com.renrorel.exp_anim.interfaces

interface AdCheckInterface {

    fun isBannerLoaded()
}
