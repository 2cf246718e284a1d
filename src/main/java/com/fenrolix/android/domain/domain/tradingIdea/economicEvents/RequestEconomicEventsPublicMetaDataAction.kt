/*
 * Marks a loaded state as loading; the reducer never reads currentType, which defaults to
 * Upcoming.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType

data class RequestEconomicEventsPublicMetaDataAction(
    val currentType: EconomicEventType = EconomicEventType.Upcoming,
) : EconomicEventsAction()
