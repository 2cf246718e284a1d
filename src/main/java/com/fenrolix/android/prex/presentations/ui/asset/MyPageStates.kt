/*
 * Gives one app state's MyPageState entries as a flow, in order; an app state with none gives an
 * empty flow.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.domain.domain.my.MyPageState
import com.fenrolix.core.domain.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

internal fun myPageStates(
    appState: AppState,
): Flow<MyPageState> {
    return appState.states
        .filterIsInstance<MyPageState>()
        .asFlow()
}
