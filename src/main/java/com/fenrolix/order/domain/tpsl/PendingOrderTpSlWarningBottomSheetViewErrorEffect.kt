package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is emitted and no popup is shown, unlike the remove error handler.
 */
internal suspend fun TpSlActionProcessor.pendingOrderTpSlWarningBottomSheetViewErrorEffect(
    collector: FlowCollector<Action>,
    e: HttpResponseException
) {
    // Analytics 요청은 Error 발생하더라도 상위 로직에 실패를 전파하지 않는다.
}
