/*
 * Idle state before init; request and response actions leave it unchanged.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

object EconomicEventsInitState : EconomicEventsState()
