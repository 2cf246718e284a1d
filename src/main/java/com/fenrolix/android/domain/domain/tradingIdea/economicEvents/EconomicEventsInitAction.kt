/*
 * Action that makes the reducer start a fresh, empty EconomicEventsLoadedState.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

data object EconomicEventsInitAction : EconomicEventsAction()
