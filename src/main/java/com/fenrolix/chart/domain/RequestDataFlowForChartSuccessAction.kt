package com.fenrolix.chart.domain

import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.chart.entities.Chart
import kotlinx.coroutines.flow.Flow

/**
 * productDetailFlow starts with an empty product detail before the first socket message.
 */
data class RequestDataFlowForChartSuccessAction(
    val chart: Chart,
    val instrumentVO: InstrumentVO,
    val selectedPriceType: PriceType,
    val productDetailFlow: Flow<IProductType>,
): ChartAction()
