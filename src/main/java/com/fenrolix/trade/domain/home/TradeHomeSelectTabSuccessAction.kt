/*
 * Carries the selected tab, which the reducer stores, plus a tab type string.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.trade.entities.TradeHomeTabType

internal data class TradeHomeSelectTabSuccessAction(
    val selectedTab: TradeHomeTabType,
    val tabType: String
) : TradeHomeAction()
