/*
 * Common parent that makes each funds-screen action an AdjustAssetAction.
 */
package com.fenrolix.android.domain.domain.adjustasset

sealed class AdjustFundsAction: AdjustAssetAction()
