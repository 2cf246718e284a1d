/*
 * Turns incoming changes into new SymbolInfoPipVO states, each reducer casting the untyped change
 * to its own class and returning a copy of the state. A caller picks the reducer from
 * changeReducers by the change's KClass, so each key and the cast in its reducer must name the
 * same type. The loaded-data change clears isLoading, and until then pswap ticks leave the state
 * unchanged.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip

import com.fenrolix.android.domain.domain.symbolInfoPip.SymbolInfoPipDataLoadedState
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.pip.SymbolInfoPipVO
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.kotlinUtils.datetime.roundDownToPreviousMinuteBoundary
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlin.reflect.KClass

data object SymbolInfoPipChangeReducers {
  /**
   * The first tick on an empty chart starts the series with its timestamp rounded down to a
   * 5-minute boundary, and also stores the pswap.
   */
  private val reduceChangePswaps: suspend (Any, SymbolInfoPipVO) -> SymbolInfoPipVO = { change, vo ->
    val pswap: PSwapVO = (change as SymbolInfoPipWSChange.ChangePswaps).pSwap
    if (vo.isLoading) vo
    else if (vo.chartData.isEmpty())
        vo.copy(
            chartData =
                listOf(
                    SymbolInfoPipVO.ChartDataVO(
                        timestamp =
                            pswap.timeStamp.timestamp
                                .toInstantFromNano()
                                .roundDownToPreviousMinuteBoundary(5),
                        value = pswap.midPrice,
                    )
                ),
            pSwap = pswap,
        )
    else {
      // Compare 5-minute buckets: a new bucket appends a point, the same bucket replaces the last one.
      val lastTime: Long = vo.chartData.last().timestamp.epochTimeInNano() / 300_000_000_000L
      // 300_000_000_000 ns is five minutes, so ticks at 12:03 and 12:04 share a bucket and the
      // later replaces the earlier, while 12:05 starts a new bucket.
      val currentTime: Long =
          pswap.timeStamp.timestamp.toInstantFromNano().epochTimeInNano() / 300_000_000_000L
      val updatedChartData =
          buildList {
            addAll(
                if (currentTime > lastTime) {
                  // Keeping only 19 old points before appending caps the series at 20.
                  vo.chartData.takeLast(19)
                } else {
                  // Also taken when a tick falls in an earlier bucket than the last point, so it
                  // still replaces that point.
                  vo.chartData.dropLast(1)
                }
            )
            // Appended points keep the raw tick time; only the first point is rounded.
            add(
                SymbolInfoPipVO.ChartDataVO(
                    timestamp = pswap.timeStamp.timestamp.toInstantFromNano(),
                    value = pswap.midPrice,
                )
            )
          }
      vo.copy(chartData = updatedChartData, pSwap = pswap)
    }
  }

  /**
   * Replaces the whole position map with the change's map, without merging.
   */
  private val reduceChangePositionMap: suspend (Any, SymbolInfoPipVO) -> SymbolInfoPipVO = { change, vo ->
    (change as SymbolInfoPipWSChange.ChangePositionMap).let { positionMapChange ->
      vo.copy(positionMap = positionMapChange.positionMap)
    }
  }

  /**
   * Replaces the chart with the loaded series and keeps pSwap and positionMap.
   */
  private val reduceSymbolInfoPipDataLoaded: suspend (Any, SymbolInfoPipVO) -> SymbolInfoPipVO = { change, vo
    ->
    val event = change as SymbolInfoPipDataLoadedState
    vo.copy(
        instrument = event.instrument,
        chartData = event.initialChartData,
        isLoading = false,
    )
  }

  /**
   * A new change type needs an entry here whose key matches the cast inside its reducer.
   */
  public val changeReducers: Map<KClass<*>, suspend (Any, SymbolInfoPipVO) -> SymbolInfoPipVO> =
      mapOf(
          SymbolInfoPipWSChange.ChangePswaps::class to reduceChangePswaps,
          SymbolInfoPipWSChange.ChangePositionMap::class to reduceChangePositionMap,
          SymbolInfoPipDataLoadedState::class to reduceSymbolInfoPipDataLoaded,
      )
}
