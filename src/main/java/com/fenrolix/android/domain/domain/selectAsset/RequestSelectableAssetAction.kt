/*
 * Action asking for the selectable assets, tagged with the requesting view model's hash code.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType

/**
 * Both currency lists default to empty, so callers may pass neither.
 */
data class RequestSelectableAssetAction(
  val type: SelectAssetType,
  val excludeCurrencies: List<String> = emptyList(),
  val recommendedCurrencies: List<String> = emptyList(),
  val userKycStatus: UserKycStatusVO,
  val actionOriginViewModelHashCode: Int
) : SelectAssetAction()
