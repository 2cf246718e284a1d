/*
 * Sealed root of the asset screen's states, so every subclass is known at compile time; the
 * constant holds the plain name string.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.State

sealed class AssetState : State() {
    companion object {
        const val name = "AssetState"
    }
}
