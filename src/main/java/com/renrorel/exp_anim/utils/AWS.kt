/*
 * Declares an empty class named AWS with no members.
 */
package com.renrorel.exp_anim.utils

class AWS
