/*
 * Order action with no payload; as a data object it has one shared instance.
 */
package com.fenrolix.order.domain.open

data object ShareFeedSuccessAction: OrderAction()
