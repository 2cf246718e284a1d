/*
 * Field-free PositionAdjustLeverageAction; as a data object it has a single shared instance.
 */
package com.fenrolix.android.domain.domain.adjustasset

internal data object ResponsePositionAdjustLeverageSuccessAction: PositionAdjustLeverageAction()
