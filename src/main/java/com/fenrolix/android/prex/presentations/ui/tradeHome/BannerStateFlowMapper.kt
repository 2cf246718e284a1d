/*
 * Reduces one AppState to a flow of its BannerState entries, keeping their list order.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.domain.domain.banner.BannerState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal class BannerStateFlowMapper : suspend (AppState) -> Flow<BannerState> {

    override suspend operator fun invoke(state: AppState) : Flow<BannerState> {
        // With no BannerState present the flow is empty and that AppState adds nothing downstream.
        return state.states.filterIsInstance<BannerState>()
            .asFlow()
    }
}
