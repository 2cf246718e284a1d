package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// An HTTP failure of init opens the default error popup; any other failure is rethrown.
internal suspend fun WithdrawalFormActionProcessor.onInitActionError(
    flowCollector: FlowCollector<Action>,
    e: Throwable
) {
    if (e !is HttpResponseException) throw e
    showDetailErrorPopup(flowCollector, e)
}
