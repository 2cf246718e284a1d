/*
 * Declares the change messages UserAction emits, which ViewChangeReducers folds into the page VO.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType

object ViewChange {
    data class ChangeEventType(val type: EconomicEventType)
    data class PullRefresh(val isRefresh: Boolean)
}
