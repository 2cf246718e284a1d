/*
 * Sealed base grouping instant-flip actions under the wider asset-adjustment action hierarchy.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class InstantFlipAction: AdjustAssetAction()
