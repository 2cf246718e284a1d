package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.order.isOpenOrder
import com.fenrolix.android.entities.position.PositionVO

/**
 * Flattens the items of every collection, in collection order, and maps each to its PositionVO.
 */
fun PositionCollectionVO.openPositionVOList(): List<PositionVO> =
    collections.fold(mutableListOf<PositionItemVO>(), { acc, positionCollectionItemVO ->
        return@fold acc.apply { addAll(positionCollectionItemVO.items) }
    }).map { it.positionVO }

fun PositionCollectionVO.openPositionCount(): Int {
    return collections.sumOf { it.openPositionCount() }
}

fun PositionCollectionVO.openOrderCount(): Int {
    // An empty map gives 0; otherwise counts the pending orders that are still open.
    return pendingOrderMap.takeIf { it.isNotEmpty() }?.count { it.value.isOpenOrder() } ?: 0
}
