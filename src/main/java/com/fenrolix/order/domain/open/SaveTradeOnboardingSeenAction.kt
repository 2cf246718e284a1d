/*
 * Order action that pairs a user id with an OrderTutorialVO value.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.order.OrderTutorialVO

data class SaveTradeOnboardingSeenAction(val userId: Long, val orderTutorialVO: OrderTutorialVO): OrderAction()
