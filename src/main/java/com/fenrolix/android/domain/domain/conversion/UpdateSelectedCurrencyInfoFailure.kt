/*
 * Extension on a FlowCollector of Actions that emits two actions in order when a currency-info
 * update fails: the failure action first, then an error toast with fixed text.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.updateSelectedCurrencyInfoFailure(
    e: HttpResponseException,
) {
    emit(UpdateSelectedCurrencyInfoFailureAction)
    emit(ShowErrorToastAction(errorMessageStr = "Update selected currency info failed"))
}
