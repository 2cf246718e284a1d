/*
 * Singleton with no data for the initial partial-close state, deriving directly from
 * AdjustAssetState.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal object PositionPartialCloseInitState : AdjustAssetState()
