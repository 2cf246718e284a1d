/*
 * Carries red-dot categories for mobile targets and markets; either list may be null.
 */
package com.fenrolix.android.entities.redDot

data class RedDotResponseVO(
    val mobileTargets: List<RedDotCategoryVO>?,
    val markets: List<RedDotCategoryVO>?,
) {
    /**
     * Data-class equality means null lists never match: only two empty lists count as empty.
     */
    fun isEmpty() = this == empty
    companion object {
        val empty: RedDotResponseVO = RedDotResponseVO(emptyList(), emptyList())
    }
}
