/*
 * Immutable OrderAction that carries a user, a websocket topic requester, an instance number, a
 * symbol and the tab, attribution and feed options for an order action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

/**
 * Only reconnect (false), perpetualOrderFormStartType (null) and startTriggerTimestamp (null) have
 * defaults, so callers can leave them out; as a data class, equals and copy cover all thirteen
 * properties, the requester included.
 */
data class RequestDataFlowForOrderAction(
    val user: UserVO,
    val requester: WebSocketTopicRequester,
    val instance: Int,
    val symbol: String,
    val reconnect: Boolean = false,
    val orderAttributionType: OrderAttributionType,
    val isGoToPositionTab: Boolean,
    val isGoToHoldingsTab: Boolean,
    val isChangeProductType: Boolean,
    val perpetualOrderFormStartType: OrderFormStartType? = null,
    val startTriggerTimestamp: String? = null,
    val socialFeedType: SocialFeedVO.FeedType,
    val contentsTab: OrderVO.ContentsTab,
): OrderAction()
