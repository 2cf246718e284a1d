/*
 * Asset selection action carrying the chosen asset's currency and blockchain, plus the query and
 * list position, which may be null.
 */
package com.fenrolix.android.domain.domain.selectAsset

import com.fenrolix.android.entities.selectAsset.SelectAssetType

/**
 * Callers may leave out highlight and isRecommended.
 */
data class ClickSelectAssetAction(
  val type: SelectAssetType,
  val currentQuery: String?,
  val listOrder: Int?,
  val currency: String,
  val blockchainName: String,
  val blockchainAsset: String,
  val highlight: String = "",
  val isRecommended: Boolean = false,
) : SelectAssetAction()
