/*
 * Payload-free singleton OrderAction; data object supplies equality and a readable toString.
 */
package com.fenrolix.order.domain.open

data object RequestEventsTabRedDotLoadAction: OrderAction()
