/*
 * Done-click action on an order result; positionId and positionCardType may be null.
 */
package com.fenrolix.order.domain.open

data class ClickOrderResultDoneAction(
    val userId: Long,
    val shareToPositionFeed: Boolean,
    val symbol: String,
    val positionId: String?,
    val positionCardType: String?
) : OrderAction()
