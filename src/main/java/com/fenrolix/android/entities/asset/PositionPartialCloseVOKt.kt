/*
 * Builds an updated partial-close object from a set of socket tables. It swaps in the new
 * position, swap detail, account and margin objects, and refreshes the leverage, price and size
 * fields from them.
 */
package com.fenrolix.android.entities.asset

fun PositionPartialCloseVO.copyWithSocketData(
  socketTables: PositionPartialCloseVO.SocketTables,
): PositionPartialCloseVO {
  // copy keeps every field not named here; inside this call, positionVO still means the receiver's
  // value, not the one being passed in.
  return this.copy(
    positionVO = socketTables.positionVO,
    pSwapVO = socketTables.pSwapDetailVO,
    wsPrivateAccountVO = socketTables.wsPrivateAccountVO,
    marginVO = socketTables.marginVO,
    initLeverage = socketTables.positionVO.initLeverage,
    liqPrice = socketTables.positionVO.liquidationPrice,
    position = socketTables.positionVO.position,
    avgEntryPrice = socketTables.positionVO.avgEntryPrice,
    // PnL and invested funds are taken from the current position, not the socket one
    unrealizedPnl = positionVO.unrealizedPnl,
    investedFunds = positionVO.fundsInvested,
    initMargin = socketTables.positionVO.isolatedMarginInitial,
    midPrice = socketTables.pSwapDetailVO.midPrice,
  )
}
