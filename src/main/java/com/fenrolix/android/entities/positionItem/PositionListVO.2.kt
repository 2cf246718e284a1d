package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side

fun PositionListVO.openPositionCount(): Int = items.size

/**
 * Take-profit lookup. A long position's take-profit triggers upward and a short's downward. Orders
 * must match both symbol and slot. If several match, the first in map iteration order wins. NONE
 * yields null.
 */
internal fun Map<String, PendingOrderVO>.tpPendingOrders(position: PositionVO): PendingOrderVO? {
    val side = position.side()
    return when (side) {
        PositionSide.LONG -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.UP
            }

        PositionSide.SHORT -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.DOWN
            }
        PositionSide.NONE -> null
    }
}

/**
 * Stop-loss lookup, mirroring the take-profit one. A long's stop triggers downward and a short's
 * upward. The first match in map iteration order wins.
 */
internal fun Map<String, PendingOrderVO>.slPendingOrders(position: PositionVO): PendingOrderVO? {
    val side = position.side()
    return when (side) {
        PositionSide.LONG -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.DOWN
            }

        PositionSide.SHORT -> asSequence()
            .filter {
                it.value.symbolName == position.symbolName &&
                    it.value.slot == position.slot
            }.mapNotNull { it.value }.firstOrNull {
                it.triggerDirection == ConditionalOrderTriggerDirection.UP
            }

        PositionSide.NONE -> null
    }
}
