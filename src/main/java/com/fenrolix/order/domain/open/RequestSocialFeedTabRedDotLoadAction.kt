/*
 * OrderAction with no payload that asks for the social feed tab's red dot to load.
 */
package com.fenrolix.order.domain.open

data object RequestSocialFeedTabRedDotLoadAction: OrderAction()
