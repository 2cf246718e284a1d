/*
 * Mirror of the interval subscription action: holds the requester and interval keys whose
 * subscriptions should be dropped.
 */
package com.fenrolix.android.domain.domain.wvbIntervalData

import com.fenrolix.android.entities.interval.IntervalKeyVO
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

internal data class UnsubscribeIntervalsAction(
    val requester: WebSocketTopicRequester,
    val intervalKeys: List<IntervalKeyVO>,
) : WvbIntervalDataAction()
