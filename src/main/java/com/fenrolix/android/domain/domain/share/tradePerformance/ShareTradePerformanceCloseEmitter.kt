/*
 * Emits the single back-navigation action into the collector of the enclosing flow.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BackNavigateAction>.emitBackNavigate() {
    emit(BackNavigateAction)
}
