/*
 * Callbacks that the order form menu sheet's entries invoke. Every click handler takes an Int
 * position, and onClickPipMode also receives the enabled flag. Raw redux actions go through
 * dispatch, and onboarding callbacks live on a nested handler.
 */
package com.fenrolix.order.presentation.form.sheet

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.presentation.onboarding.OrderOnboardingSheetUserAction

interface OrderFormMenuSheetUserAction {
    fun dispatch(action: Action)

    fun onClickPipMode(position: Int, enabled: Boolean)

    fun onClickPositionModes(position: Int)

    fun onClickLeverageSetting(position: Int)

    fun onClickPriceAlert(position: Int)

    fun onClickConfirmationSetting(position: Int)

    fun onClickOrderOnboardingSheet(position: Int)

    val orderOnboardingSheetUserAction: OrderOnboardingSheetUserAction
}
