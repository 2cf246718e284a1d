/*
 * Chooses a batching mode: Evenly with an item threshold, or Fill.
 */
package com.fenrolix.core.component.chart

sealed class ChartDataBatchType() {
  data class Evenly(val itemThreshold: Int) : ChartDataBatchType()
  data object Fill : ChartDataBatchType()
}
