/*
 * Builds close-all request items from a position collection. All groups' items are flattened,
 * items blocked by funding-time trading blocks are dropped, and each remaining item becomes a
 * ClosePositionItemVO.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.entities.positionItem.PositionItemVO

fun PositionCollectionVO.toCloseAllItemsVO(): List<ClosePositionItemVO> {
    return collections.flatMap { it.items }
        .filterNot { it.isCloseBlocked }
        .map { it.toCloseItemVO() }
}

private val PositionItemVO.isCloseBlocked: Boolean
    get() {
        val isTradingBlock = pSwapVO.fundingTimeBlocking.isTradingBlock

        // A Normal position is blocked whenever trading is blocked. A Manual or Launch position is
        // blocked only if, in addition, it is not available.
        return when (positionVO.positionType) {
            PositionType.Manual,
            PositionType.Launch -> isTradingBlock && positionVO.isAvailable.not()
            PositionType.Normal -> isTradingBlock
        }
}

/**
 * Side and price come from the item's closeVO; quantity is the item's qtyInBaseCurrency.
 */
private fun PositionItemVO.toCloseItemVO(): ClosePositionItemVO {
    return ClosePositionItemVO(
        symbol = positionVO.symbolName,
        slot = positionVO.slot,
        side = closeVO.closingSide,
        price = closeVO.estimationPrice,
        positionType = positionVO.positionType,
        qtyInBaseCurrency = qtyInBaseCurrency,
    )
}
