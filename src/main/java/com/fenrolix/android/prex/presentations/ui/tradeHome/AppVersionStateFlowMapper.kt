/*
 * Turns one AppState into a flow of only its AppVersionState entries, in list order.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.domain.domain.global.AppVersionState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal class AppVersionStateFlowMapper : suspend (AppState) -> Flow<AppVersionState> {

    override suspend operator fun invoke(state: AppState) : Flow<AppVersionState> {
        // An AppState with no AppVersionState yields an empty flow, so nothing is rendered for
        // that emission.
        return state.states.filterIsInstance<AppVersionState>()
            .asFlow()
    }
}
