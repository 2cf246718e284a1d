/*
 * An action that the reducer answers by resetting the chart state to ChartInitState.
 */
package com.fenrolix.chart.domain

import com.fenrolix.core.repository.websocket.WebSocketTopicRequester

data class ChartDisposeAction(
  val requester: WebSocketTopicRequester,
  val instance: Int,
  val symbol: String,
): ChartAction()
