/*
 * Carries a new strip banner, which the reducer stores as stripBannerVO.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.main.UserStripBannerVO

internal data class UpdateTradeHomeUserStripBannerAction(val stripBannerVO: UserStripBannerVO): TradeHomeAction()
