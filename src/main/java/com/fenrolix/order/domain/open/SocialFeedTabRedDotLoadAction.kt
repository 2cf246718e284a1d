/*
 * Order action carrying a single Boolean, showRedDot, as its only data.
 */
package com.fenrolix.order.domain.open

data class SocialFeedTabRedDotLoadAction(val showRedDot: Boolean): OrderAction()
