/*
 * Order action with no payload, declared as a data object so only one instance exists.
 */
package com.fenrolix.order.domain.open

data object SocialFeedTabRedDotReadAction: OrderAction()
