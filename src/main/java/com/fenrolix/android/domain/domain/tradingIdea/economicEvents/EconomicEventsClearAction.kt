/*
 * Action that sends the reducer back to EconomicEventsInitState, discarding loaded data.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

data object EconomicEventsClearAction : EconomicEventsAction()
