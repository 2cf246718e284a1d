/*
 * Carries three gate flags for a conversion click and an optional target currency name.
 */
package com.fenrolix.android.domain.domain.asset

data class AssetClickConversionButtonAction(
  val isConversionBlocked: Boolean,
  val isBeforeKyc: Boolean,
  val isKycResubmissionRequired: Boolean,
  val toCurrencyName: String? = null,
) : AssetAction()
