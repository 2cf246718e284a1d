/*
 * Emits two load actions, both with forceRefresh true, in a fixed order: earn tab page first,
 * carrying the action's fetchFromLogin, then stake tab page with fromInitialFetch set.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class EarnInitializeEffect(
    private val action: EarnInitializeAction,
) {
    suspend operator fun FlowCollector<Action>.invoke() {
        emit(
            LoadEarnTabPageAction(
                forceRefresh = true,
                fetchFromLogin = action.fetchFromLogin,
            ),
        )
        emit(
            LoadStakeTabPageAction(
                forceRefresh = true,
                fromInitialFetch = true
            ),
        )
    }
}
