/*
 * Sealed base grouping leverage-adjustment actions under the asset-adjustment action hierarchy.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class PositionAdjustLeverageAction: AdjustAssetAction()
