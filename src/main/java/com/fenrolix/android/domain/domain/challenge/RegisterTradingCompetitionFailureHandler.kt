/*
 * Reports a registration failure from any Throwable by emitting only the failed action, with no
 * snackbar or navigation.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun registerTradingCompetitionFailure(
    collector: FlowCollector<Action>,
    error: Throwable,
) {
    collector.emit(RegisterTradingCompetitionFailedAction(error))
}
