/*
 * Carries fetched events; the reducer stores them and clears isLoading, but only in a loaded
 * state.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsVO

data class ResponseEconomicEventsPublicDataMetaAction(
    val economicEvents: EconomicEventsVO,
) : EconomicEventsAction()
