/*
 * Single-method callback, isSuccess, with no parameters and no return value.
 */
package com.renrorel.exp_anim.interfaces

interface BillingInterface {

    fun isSuccess()
}
