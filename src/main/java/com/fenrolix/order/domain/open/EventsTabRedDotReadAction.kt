/*
 * A singleton OrderAction with no payload; as a data object it gets a readable toString.
 */
package com.fenrolix.order.domain.open

internal data object EventsTabRedDotReadAction : OrderAction()
