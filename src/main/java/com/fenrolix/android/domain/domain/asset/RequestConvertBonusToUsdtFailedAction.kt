/*
 * Asset action that carries the message text for a failed conversion.
 */
package com.fenrolix.android.domain.domain.asset

data class RequestConvertBonusToUsdtFailedAction(
    val message: String,
) : AssetAction()
