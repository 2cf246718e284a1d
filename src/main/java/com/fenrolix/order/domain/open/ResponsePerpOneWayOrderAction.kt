/*
 * OrderAction with no payload that marks a one-way perpetual order response and carries no result
 * data.
 */
package com.fenrolix.order.domain.open

data object ResponsePerpOneWayOrderAction: OrderAction()
