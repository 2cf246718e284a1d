/*
 * TradeHomeAction carrying one UserVO; equality and copy depend on that single field.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.auth.UserVO

internal data class RequestStripBannerWhenFirstDepositSucceedAction(val userVO: UserVO): TradeHomeAction()
