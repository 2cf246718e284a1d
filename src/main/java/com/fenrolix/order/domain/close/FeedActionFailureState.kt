/*
 * Holds only the throwable from FeedActionFailureAction and replaces any prior state.
 */
package com.fenrolix.order.domain.close

data class FeedActionFailureState(val throwable: Throwable): CloseState()
