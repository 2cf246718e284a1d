/*
 * Sealed parent for adjust-funds states; its companion exposes a constant label.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class AdjustFundsState : AdjustAssetState() {
    companion object {
        const val name = "AdjustFundsState"
    }
}
