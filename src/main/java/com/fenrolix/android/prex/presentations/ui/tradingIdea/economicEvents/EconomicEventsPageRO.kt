/*
 * Turns an EconomicEventsPageVO into the screen's render object through the Factory companion,
 * which yields either a fixed loading placeholder or the VO's flags plus its converted events.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventsPageVO
import com.fenrolix.core.base.BasePlaceHolderRO

data class EconomicEventsPageRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val economicEventsRO: EconomicEventsRO,
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<EconomicEventsPageVO, EconomicEventsPageRO>() {
        /**
         * True exactly while the VO is loading, so a VO that is only refreshing asks for no
         * placeholder.
         */
        override fun EconomicEventsPageVO.isNeedToShowPlaceHolder(): Boolean = isLoading

        /**
         * Ignores the VO's fields and pairs the loading flag with an empty event list.
         */
        override fun EconomicEventsPageVO.placeholderRO(): EconomicEventsPageRO = EconomicEventsPageRO(
            showPlaceHolder = true,
            isRefreshing = false,
            isLoading = true,
            economicEventsRO = EconomicEventsRO.empty,
        )

        override fun EconomicEventsPageVO.createRO(): EconomicEventsPageRO = EconomicEventsPageRO(
            showPlaceHolder = false,
            isRefreshing = isRefreshing,
            isLoading = isLoading,
            economicEventsRO = economicEvents.toRO(),
        )

    }
}
