/*
 * State holding fetched events and a loading flag; a fresh instance starts empty with isLoading
 * true.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsVO

data class EconomicEventsLoadedState(
    val economicEvents: EconomicEventsVO = EconomicEventsVO.empty,
    val isLoading: Boolean = true,
) : EconomicEventsState()
