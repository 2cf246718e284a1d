/*
 * Singleton state marking that an order submission is under way, with no payload.
 */
package com.fenrolix.order.domain.addposition

object AddPositionOrderSubmitInProgressState: AddPositionOrderState()
