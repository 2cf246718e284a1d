/*
 * Public close action carrying a close type, symbol, slot and leverage as integers, plus
 * PrexNumber figures for position, prices, realized profit and loss, funds, percentages and
 * margin.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ClickShareTradePerformanceAction(
    val closeType: CloseType,
    val symbol: String,
    val slot : Int,
    val position : PrexNumber,
    val leverage : Int,
    val entryPrice : PrexNumber,
    val closingPrice: PrexNumber,
    val realizedPnl: PrexNumber,
    val realizedPnlPercent: PrexNumber,
    val investedFunds: PrexNumber,
    val selectedPercent: PrexNumber,
    val pnlTopPercentile: PrexNumber,
    val isPnlTopPercentileValid: Boolean,
    val isolatedMarginInitial:PrexNumber,
    val amount:PrexNumber,
): CloseAction()
