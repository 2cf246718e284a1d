/*
 * The ready state the reducer builds from RequestDataFlowForChartSuccessAction, holding the
 * instrument, the chart and the selected price type.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.entities.instrument.IProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.chart.entities.Chart
import kotlinx.coroutines.flow.Flow

data class ChartReadyState(
  val productDetailFlow: Flow<IProductType>,
  val instrumentVO: InstrumentVO,
  val chart: Chart,
  val selectedPriceType: PriceType,
) : ChartState()
