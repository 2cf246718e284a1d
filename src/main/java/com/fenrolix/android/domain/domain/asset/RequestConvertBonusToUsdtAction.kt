/*
 * Asset action asking to convert the given PrexNumber bonus balance to USDT.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestConvertBonusToUsdtAction(val bonusBalance: PrexNumber) : AssetAction()
