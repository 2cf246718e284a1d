/*
 * Built by CloseReducer from OnShareToPositionFeedChangedAction, this state holds only the share
 * flag.
 */
package com.fenrolix.order.domain.close

data class OnShareToPositionFeedChangedState(val shareToPositionFeed: Boolean): CloseState()
