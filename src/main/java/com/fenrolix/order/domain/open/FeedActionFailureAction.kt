/*
 * An OrderAction whose only payload is a Throwable, kept as given.
 */
package com.fenrolix.order.domain.open

internal data class FeedActionFailureAction(
    val throwable: Throwable,
) : OrderAction()
