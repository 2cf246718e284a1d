/*
 * Add-assets click action carrying the deposit-block flag and two KYC status flags.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal data class PositionAdjustAddAssetsClickAction(
    val isDepositBlocked: Boolean,
    val isBeforeKyc: Boolean,
    val isKycResubmissionRequired: Boolean
) : AdjustFundsAction()
