/*
 * Turns header taps into order actions and dispatches them through the shared BaseOrderUserAction.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import com.fenrolix.order.domain.open.OrderFavoriteClickAction
import com.fenrolix.order.presentation.form.BaseOrderUserAction

internal class OrderAdditionalInfoUserActionImpl(
    private val userAction: BaseOrderUserAction,
    override val perpInfoUserAction: PerpInfoUserAction,
): OrderAdditionalInfoUserAction {

    override fun onClickFavorite() {
        val orderVO = userAction.orderVO
        val symbol = orderVO.symbol
        // Asks for the opposite of the favorite state read from orderVO, so tapping an already
        // favorited symbol asks to unfavorite it.
        val isFavorite = !orderVO.isFavorite
        val productType = orderVO.productType
        userAction.dispatch(action = OrderFavoriteClickAction(symbol, isFavorite, productType))
    }

}
