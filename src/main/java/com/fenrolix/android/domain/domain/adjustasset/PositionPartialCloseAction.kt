package com.fenrolix.android.domain.domain.adjustasset

/**
 * Sealed parent of the partial-close actions, such as input change and clear.
 */
internal sealed class PositionPartialCloseAction: AdjustAssetAction()
