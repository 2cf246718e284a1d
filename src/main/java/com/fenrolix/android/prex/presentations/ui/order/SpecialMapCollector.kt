/*
 * Builds an OrderFormRO from each OrderVO, ends order form TTI tracking when a logged-in user gets
 * a form without the placeholder, then forwards the form.
 */
package com.fenrolix.android.prex.presentations.ui.order

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.prex.navigation.orderFormPrevPage
import com.fenrolix.android.prex.presentations.ui.order.form.OrderFormRO
import com.fenrolix.core.helpers.tti.TTIMetaData
import com.fenrolix.core.helpers.tti.TTIPage
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector(
    private val collector: FlowCollector<OrderFormRO>,
    private val viewModel: OrderViewModel,
) : FlowCollector<OrderVO> {
    override suspend fun emit(value: OrderVO) {
        val ro = OrderFormRO.Factory.create(value)
        if (viewModel.isLogin() && !ro.showPlaceHolder) {
            // The previous-page metadata is attached before tracking ends; this runs for every
            // qualifying value, not only the first one.
            viewModel.ttiHelper.addTTIMetaData(
                TTIPage.ORDER_FORM,
                TTIMetaData.PREV_PAGE,
                orderFormPrevPage,
            )
            viewModel.ttiHelper.endTTITracking(TTIPage.ORDER_FORM)
        }
        collector.emit(ro)
    }
}
