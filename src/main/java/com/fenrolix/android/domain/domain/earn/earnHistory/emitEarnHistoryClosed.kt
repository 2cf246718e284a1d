/*
 * Emits back navigation first, then the closed-success action, so collectors see navigation before
 * the close result.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitEarnHistoryClosed() {
    emit(BackNavigateAction)
    emit(EarnHistoryClosedSuccessAction)
}
