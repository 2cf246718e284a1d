/*
 * Common base for every adjust-asset state, with name as its label.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.State

sealed class AdjustAssetState: State() {
    companion object {
        const val name = "AdjustAssetState"
    }
}
