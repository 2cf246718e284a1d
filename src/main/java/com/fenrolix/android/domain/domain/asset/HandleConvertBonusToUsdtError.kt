/*
 * Turns a failed bonus-to-USDT conversion into a single failure action that carries a localized
 * message.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors during bonus to USDT conversion.
 */
internal suspend fun FlowCollector<Action>.handleConvertBonusToUsdtError(
    processor: AssetActionProcessor,
    error: Throwable,
) {
    // The error is never inspected, so every failure gets the same generic network message.
    val errorMsg = processor.resourceHelper.getString(
        StringKey.ClientNetworkErrorMultilineMsg
    )
    emit(
        RequestConvertBonusToUsdtFailedAction(message = errorMsg)
    )
}
