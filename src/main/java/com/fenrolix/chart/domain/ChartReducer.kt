/*
 * Maps each chart action to the next chart state, mostly by building a new state from the action's
 * fields. Any action that is not a ChartAction leaves the state unchanged. A ChartAction with no
 * branch here also leaves the state unchanged.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class ChartReducer() : Reducer<ChartState>{
  override fun reduce(state: ChartState, action: Action): ChartState {
    // The safe cast yields null for actions that are not chart actions, and the elvis below then
    // returns the current state.
    return (action as? ChartAction)?.let {
      when (action) {
        is RequestDataFlowForChartSuccessAction -> {
          ChartReadyState(
            action.productDetailFlow,
            action.instrumentVO,
            action.chart,
              selectedPriceType = action.selectedPriceType
          )
        }
        is StopShowChartLoadingAction -> StopShowChartLoadingState
        is StopShowChartLoadingTimeAction -> StopShowChartLoadingTimeState
        is StartTraceChartUiLoadingSuccessAction -> ChartUiLoadingTraceStartedState(action.startTime)
        is FinishTraceChartUiLoadingAction -> ChartUiLoadingTraceFinishedState(action.finishedTime)
        is ChartOrientationChangeAction -> {
          action.orientation.run {
            ChartOrientationChangedState(this)
          }
        }
        is ChartPriceTypeChangeSuccessAction -> {
            val priceType = action.priceType
            val chartUrl = action.chartUrl
            val fullChartUrl = action.fullChartUrl
          ChartPriceTypeChangedState(priceType, chartUrl, fullChartUrl)
        }
        is ChartDisposeAction -> ChartInitState
        else -> state
      }
    } ?: state
  }

}
