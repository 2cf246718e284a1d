/*
 * Action asking to subscribe a topic requester to a list of intervals, each named by an
 * IntervalKeyVO.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class SubscribeIntervalsAction(
    val requester: WebSocketTopicRequester,
    val intervalKeys: List<IntervalKeyVO>,
) : WvbIntervalDataAction()
