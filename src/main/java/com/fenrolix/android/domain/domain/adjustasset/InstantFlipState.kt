/*
 * Sealed base for instant-flip states; the companion gives one fixed label string for the group.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class InstantFlipState: AdjustAssetState() {
    companion object {
        const val name = "InstantFlipState"
    }
}
