/*
 * A singleton OrderAction with no payload, visible only inside this module.
 */
package com.fenrolix.order.domain.open

internal data object CloseOrderResultAction : OrderAction()
