/*
 * Order action carrying a user id and a new share-to-feed flag value.
 */
package com.fenrolix.order.domain.open

internal data class OnShareToPositionFeedChangedAction(
    val userId: Long,
    val shareToPositionFeed: Boolean
) : OrderAction()
