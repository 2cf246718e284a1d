/*
 * Handles closing earn history by emitting its back-navigation and closed actions inside a
 * coroutine scope.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.earnHistoryClosed() = coroutineScope {
    emitEarnHistoryClosed()
}
