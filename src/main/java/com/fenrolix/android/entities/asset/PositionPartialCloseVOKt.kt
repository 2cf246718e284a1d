package com.fenrolix.android.entities.asset

/**
 * Swaps in all four socket tables and takes leverage, compare price, quantity, entry price and mid
 * price from them.
 */
fun PositionPartialCloseVO.copyWithSocketData(
  socketTables: PositionPartialCloseVO.SocketTables,
): PositionPartialCloseVO {
  // Named arguments read the receiver before copying, so unqualified positionVO below is the old
  // position.
  return this.copy(
    positionVO = socketTables.positionVO,
    pSwapDetailVO = socketTables.pSwapDetailVO,
    wsPrivateAccountVO = socketTables.wsPrivateAccountVO,
    marginVO = socketTables.marginVO,
    posLeverage = socketTables.positionVO.initLeverage,
    comparePrice = socketTables.positionVO.liquidationPrice,
    positionQty = socketTables.positionVO.position,
    avgEntryPrice = socketTables.positionVO.avgEntryPrice,
    // PnL and invested funds are taken from the current position, not the socket one
    unrealizedPnl = positionVO.unrealizedPnl,
    notionalValue = positionVO.fundsInvested,
    isolatedMarginInitial = socketTables.positionVO.isolatedMarginInitial,
    midPrice = socketTables.pSwapDetailVO.midPrice,
  )
}
