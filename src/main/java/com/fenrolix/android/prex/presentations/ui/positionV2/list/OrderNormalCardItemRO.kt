/*
 * Wraps a normal order card model so it can serve as a PositionCardItemRO.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.list

import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inOrder.PositionCardRO

internal data class OrderNormalCardItemRO(
    val cardRO: PositionCardRO
): PositionCardItemRO
