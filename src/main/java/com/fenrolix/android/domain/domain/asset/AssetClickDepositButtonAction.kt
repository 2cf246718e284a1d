/*
 * Carries the deposit-blocked, before-KYC and KYC-resubmission flags for a deposit click.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetClickDepositButtonAction(
  val isDepositBlocked: Boolean,
  val isBeforeKyc: Boolean,
  val isKycResubmissionRequired: Boolean,
) : AssetAction()
