/*
 * Pairs a show flag with a category and decides whether a click event may fire.
 */
package com.fenrolix.android.entities.redDot

data class RedDotVO(
    val showRedDot: Boolean,
    val redDotCategoryVO: RedDotCategoryVO,
) {
    /**
     * Set once at construction; the empty instance always yields false.
     */
    val canShootingClickEvent = redDotCategoryVO != RedDotCategoryVO.INVALID && showRedDot
    fun isEmpty() = this == empty

    companion object {
        val empty = RedDotVO(showRedDot = false, RedDotCategoryVO.INVALID)
    }
}
