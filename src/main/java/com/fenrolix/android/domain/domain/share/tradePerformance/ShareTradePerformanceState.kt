/*
 * Sealed root of the share trade performance states; name is a fixed string identifier.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.State

sealed class ShareTradePerformanceState : State() {
    companion object {
        const val name: String = "ShareTradePerformanceState"
    }
}
