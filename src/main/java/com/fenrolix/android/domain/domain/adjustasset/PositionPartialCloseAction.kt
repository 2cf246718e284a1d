/*
 * Sealed base grouping partial-close actions under the asset-adjustment action hierarchy.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class PositionPartialCloseAction: AdjustAssetAction()
