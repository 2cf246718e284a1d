/*
 * Carries a user id and a share flag; CloseReducer keeps only the flag.
 */
package com.fenrolix.order.domain.close

data class OnShareToPositionFeedChangedAction(
    val userId: Long,
    val shareToPositionFeed: Boolean,
) : CloseAction()
