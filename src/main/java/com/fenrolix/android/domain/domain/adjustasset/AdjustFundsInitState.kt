/*
 * Singleton state the funds screen returns to after AdjustFundsClearAction.
 */
package com.fenrolix.android.domain.domain.adjustasset

object AdjustFundsInitState : AdjustFundsState()
