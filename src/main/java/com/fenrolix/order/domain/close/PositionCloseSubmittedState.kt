/*
 * Singleton close-flow state for a submitted close, carrying no data.
 */
package com.fenrolix.order.domain.close

object PositionCloseSubmittedState : CloseState()
