/*
 * Handles an HTTP failure by only logging a warning that includes the exception. Nothing is
 * emitted to the collector, so no error action follows from it.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencySheetWithdrawError : suspend (
    FlowCollector<Action>,
    HttpResponseException,
) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ) {
        Logger.w("Assets", "AssetClickWithdrawButtonFromCurrencyBottomSheetAction error $e")
    }
}
