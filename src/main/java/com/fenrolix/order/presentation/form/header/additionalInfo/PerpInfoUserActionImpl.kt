/*
 * Maps funding fee taps to actions and dispatches them through the shared BaseOrderUserAction.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import com.fenrolix.android.domain.domain.global.OpenFundingFeeInformationAction
import com.fenrolix.order.domain.open.ClickFundingFeeTextAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction

/**
 * As a data class, two instances that wrap equal userAction values compare equal.
 */
internal data class PerpInfoUserActionImpl(
    private val userAction: BaseOrderUserAction,
): PerpInfoUserAction {

    override fun onClickFundingFeeTitle() {
        // Sends the product type read from orderVO at the moment of the tap.
        userAction.dispatch(action = ClickFundingFeeTextAction(userAction.orderVO.productType))
    }

    override fun onClickFundingFeeLearnMore() {
        // Dispatches the same argument-free action on every tap.
        userAction.dispatch(action = OpenFundingFeeInformationAction)
    }

}
