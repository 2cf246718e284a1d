/*
 * Sealed root for economic events actions; the reducer ignores actions outside it.
 */
package com.fenrolix.android.domain.domain.tradingIdea.economicEvents

import com.fenrolix.android.kotlinRedux.Action

sealed class EconomicEventsAction : Action()
