/*
 * Carries a failure that CloseReducer turns into FeedActionFailureState.
 */
package com.fenrolix.order.domain.close

data class FeedActionFailureAction(val throwable: Throwable): CloseAction()
