/*
 * Turns one AppState into a flow of its PageResourceState entries in list order; a state with none
 * yields an empty flow.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import com.fenrolix.android.domain.domain.pageResources.PageResourceState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

fun PageResourceStateTransform(state: AppState): Flow<PageResourceState> {
    // Emit PageResources from AppState
    val result = state.states.filterIsInstance<PageResourceState>()
    return result.asFlow()
}
