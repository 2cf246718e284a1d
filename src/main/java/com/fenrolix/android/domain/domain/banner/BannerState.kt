/*
 * Sealed root of banner states, with a constant name string.
 */
package com.fenrolix.android.domain.domain.banner

import com.fenrolix.android.kotlinRedux.State

sealed class BannerState : State() {
    companion object {
        const val name = "BannerState"
    }
}
