/*
 * Close action holding a user id, symbol, share-to-feed flag and an optional position id and card
 * type.
 */
package com.fenrolix.order.domain.close

internal data class ClickCloseResultShareOrDoneAction(
    val userId: Long,
    val shareToPositionFeed: Boolean,
    val symbol: String,
    val positionId: String?,
    val positionCardType: String?,
) : CloseAction()
