/*
 * Singleton action; the reducer answers it with AdjustFundsInitState from any state.
 */
package com.fenrolix.android.domain.domain.adjustasset

object AdjustFundsClearAction: AdjustFundsAction()
