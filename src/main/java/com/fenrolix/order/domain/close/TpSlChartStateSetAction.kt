/*
 * Immutable CloseAction value that carries a chart-open flag and trigger price text.
 */
package com.fenrolix.order.domain.close

data class TpSlChartStateSetAction(
  val isOpenChart: Boolean,
  val triggerPriceInput: String
) : CloseAction()
