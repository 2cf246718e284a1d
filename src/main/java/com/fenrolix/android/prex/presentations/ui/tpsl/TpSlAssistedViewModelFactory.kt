/*
 * Lets ViewModelProvider build a TpSlViewModel whose constructor needs runtime arguments. The
 * factory stores the position, symbol, order ids, closing price, page category and attribution
 * type, then passes them to the assisted factory when create is called.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory

class TpSlAssistedViewModelFactory(
    private val assistedFactory: TpSlViewModel.TpSlViewModelAssistedFactory,
    private val positionId: String,
    private val symbol: String,
    private val orderId: String,
    private val tpSlOrderId: String,
    private val closingPrice: String,
    private val tpSlPageCategory: TpSlPageCategory,
    private val orderAttributionType: OrderAttributionType
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, and the result is cast to T without a check, so this factory
     * only fits requests for TpSlViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return assistedFactory.create(
            positionId,
            symbol,
            orderId,
            tpSlOrderId,
            closingPrice,
            tpSlPageCategory,
            orderAttributionType
        ) as T
    }
}
