/*
 * Sealed parent grouping the order-submission states within the add-position state hierarchy.
 */
package com.fenrolix.order.domain.addposition

sealed class AddPositionOrderState: AddPositionState()
