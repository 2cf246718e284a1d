package com.fenrolix.order.presentation.form.sheet

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.presentation.onboarding.OrderOnboardingSheetUserAction

/**
 * Each click handler takes the index of its item. onClickPipMode also takes the enabled value.
 */
interface OrderFormMenuSheetUserAction {
    fun dispatch(action: Action)

    fun onClickPipMode(index: Int, enabled: Boolean)

    fun onClickPositionModes(index: Int)

    fun onClickLeverageSetting(index: Int)

    fun onClickPriceAlert(index: Int)

    fun onClickConfirmationSetting(index: Int)

    fun onClickOrderOnboardingSheet(index: Int)

    fun getOrderOnboardingSheetUserAction(): OrderOnboardingSheetUserAction
}
