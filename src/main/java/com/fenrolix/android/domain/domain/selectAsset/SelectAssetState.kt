/*
 * Sealed base for the init and loaded asset-selection states, carrying a constant name.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.kotlinRedux.State

sealed class SelectAssetState : State() {
    companion object {
        const val name: String = "SelectAssetState"
    }
}
