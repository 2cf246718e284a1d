/*
 * Singleton starting state of the close flow, carrying no data.
 */
package com.fenrolix.order.domain.close

object PositionCloseInitState : CloseState()
