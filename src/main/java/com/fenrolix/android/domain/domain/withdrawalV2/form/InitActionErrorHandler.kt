package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Init failures are swallowed; no action is emitted.
internal suspend fun WithdrawalFormActionProcessor.onInitActionError(
    flowCollector: FlowCollector<Action>,
    e: Throwable
) {
}
