/*
 * Order action with no payload; as a data object, it exists as a single instance.
 */
package com.fenrolix.order.domain.open

internal data object OnStopAction: OrderAction()
