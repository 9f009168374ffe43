/*
 * Data class wrapping one mutable Int, image, with generated equals, hashCode and copy.
 */
package com.renrorel.exp_anim.model

data class ImageInfo(
    var image: Int
)
