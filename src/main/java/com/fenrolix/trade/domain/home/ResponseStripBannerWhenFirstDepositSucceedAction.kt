/*
 * TradeHomeAction carrying a UserStripBannerVO as its single payload field.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.main.UserStripBannerVO

internal data class ResponseStripBannerWhenFirstDepositSucceedAction(val stripBannerVO: UserStripBannerVO): TradeHomeAction()
