package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection

import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionConfigVO
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionVO
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.pendingOrderItem.copyMock
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardItemIndex
import com.fenrolix.core.analytics.AnalyticsEvent
import com.fenrolix.core.analytics.AnalyticsEventParam
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.EmptyAppReducer
import com.fenrolix.core.domain.EmptyAppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Preview instance: analytics calls are no-ops, time comes from the device clock, and the store
 * holds only EmptyAppState, so nothing leaves the device.
 */
val PreviewPendingOrderCardCollectionModel = PendingOrderCardCollectionModel(
    scope = CoroutineScope(EmptyCoroutineContext),
    vo = PendingOrderCollectionVO.empty.copyMock(currentDateTime()),
    helper = object : AnalyticsHelper {
        override fun resetUserId() {
        }

        override fun sendEvent(
            event: AnalyticsEvent,
            params: Map<out AnalyticsEventParam?, Any?>,
        ) {
        }

        override fun setUserId(userId: Long, params: Map<out AnalyticsEventParam?, Any?>) {
        }
    },
    timeHelper = object : TimeHelper {
        // Does nothing, so trustedDateTime below is never corrected and stays the device clock.
        override fun syncFromNtpServer() {
        }

        override val trustedDateTime: Instant
            get() = currentDateTime()

        override val trustedTimeStampInNano: Long
            get() = currentDateTime().toEpochMilliseconds()
    },
    store = Store(
        initialState = EmptyAppState,
        reducer = EmptyAppReducer,
        initialActionSet = emptyList(),
        scope = CoroutineScope(EmptyCoroutineContext)
    ),
)

/**
 * The passed config always replaces whatever config the vo already carries. Defaults: a 200 ms
 * update loop, and filter and requestUpdate both returning false.
 */
internal fun PendingOrderCardCollectionModel(
    config: PendingOrderCollectionConfigVO,
    vo: PendingOrderCollectionVO = PendingOrderCollectionVO.empty,
    scope: CoroutineScope,
    helper: AnalyticsHelper,
    timeHelper: TimeHelper,
    store: Store<out AppState>,
    updateLoopInMs: Long = 200L,
    filter: (PendingOrderCollectionVO) -> Boolean = { false },
    requestUpdate: () -> Boolean = { false },
): PendingOrderCardCollectionModel {
    return PendingOrderCardCollectionModel(
        scope = scope,
        vo = vo.copy(config = config),
        helper = helper,
        timeHelper = timeHelper,
        store = store,
        updateLoopInMs = updateLoopInMs,
        filter = filter,
        requestUpdate = requestUpdate,
    )
}

internal fun PendingOrderCardCollectionModel.getPendingOrderCardItemVO(
    index: PendingOrderCardItemIndex
): PendingOrderItemVO? {
    // Returns null when either index is out of range, negative values included, so
    // PendingOrderCardItemIndex.empty always yields null.
    return vo.collections.getOrNull(index.symbolIndex)?.items?.getOrNull(index.orderIndex)
}
