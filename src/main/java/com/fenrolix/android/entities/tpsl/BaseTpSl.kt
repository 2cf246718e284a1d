/*
 * Bundles the state behind a TpSl trigger-price form: the instrument and its swap pricing, the raw
 * and user-typed trigger price, chart timing and the chosen price type. Values read from the
 * instrument and swap data are copied once when an instance is built. A changed instrument or
 * price therefore needs a new instance.
 */
package com.fenrolix.android.entities.tpsl

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class BaseTpSl(
    val tpSlOrderId: String?,
    val tpSlPageCategory: String,
    val instrumentVO: InstrumentVO,
    val pSwapVO: PSwapVO,
    val slot: Int,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val initTriggerPrice: PrexNumber,
    val triggerPriceInput: String,
    val triggerPriceUserInput: String,
    val triggerTpSlHasFocus: Boolean,
    val chartLoadedTimeInMillis: Long,
    val chartFirstOpenTimeInMillis: Long,
    val priceTypes: List<PriceType>,
    val selectedPriceType: PriceType,
    val isClosed: Boolean,
) {
    /**
     * Snapshots of instrumentVO and pSwapVO values. copy() rebuilds them, but equals and hashCode
     * ignore them because they sit outside the constructor.
     */
    val icon = instrumentVO.icon
    val symbol = instrumentVO.symbol
    val displayShortName = instrumentVO.displayShortName
    val qtyPrecision = instrumentVO.qtyPrecision
    val pricePrecision = instrumentVO.pricePrecision
    val maintMarginRate = instrumentVO.maintMarginRate
    val tickSize = instrumentVO.tickSize.toPrexNumber()
    val midPrice = pSwapVO.midPrice
    val markPrice = pSwapVO.markPrice

    companion object {
        /**
         * Shared default with blank inputs, zeroed timings and the MID price type, built once when
         * the companion object loads.
         */
        val empty = BaseTpSl(
            tpSlPageCategory = "NONE",
            tpSlOrderId = null,
            instrumentVO = InstrumentVO.empty(),
            pSwapVO = PSwapVO.empty(),
            slot = 0,
            isChartOpened = false,
            chartWebUrl = "",
            initTriggerPrice = PrexNumber.ZERO,
            triggerPriceInput = "",
            triggerPriceUserInput = "",
            triggerTpSlHasFocus = false,
            chartLoadedTimeInMillis = 0,
            chartFirstOpenTimeInMillis = 0,
            priceTypes = emptyList(),
            selectedPriceType = PriceType.MID,
            isClosed = false
        )
    }
}
