package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PendingOrderTpSlConfirmTransform(
    private val processor: TpSlActionProcessor,
) {
    /**
     * action must be a PendingOrderTpSlSettingConfirmClickAction. The error handler takes no
     * processor, and escaping errors are logged, not rethrown.
     */
    suspend operator fun invoke(action: Action) = with(processor) {
        flow(
            pendingOrderTpSlConfirmClickBlock(processor, action as PendingOrderTpSlSettingConfirmClickAction)
        ).catchHttpError(
            block = pendingOrderTpSlConfirmClickErrorHandler(),
        )
    }.catch { ErrorLogger(action).log(it) }
}
