package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface SpotOrderConfigVO {
    /**
     * 최소 수량
     * limit/market 관계 없이 같은 최소 수량 사용합니다.
     */
    val qtyMinInQuoteCurrency: PrexNumber
    /**
     * 매수 최대 수량 (Quote 기준)
     * - (일일한도, notionalMax)중 최소값 사용
     */
    val buyQtyMaxInQuoteCurrency: PrexNumber
    /**
     * 매도 최대 수량 (Quote 기준)
     */
    val sellQtyMaxInQuoteCurrency: PrexNumber
    // 매수 가능 금액 (Quote 기준)
    fun buyQtyAvailableInQuoteCurrency(): PrexNumber

    // 매도 가능 수량 (Base 기준)
    fun sellQtyAvailableInBaseCurrency(): PrexNumber

    companion object {
        /**
         * Preset percents for the amount shortcut. A saved amount percent is kept only when its
         * rounded value equals one of these.
         */
        val AmountPercentSelectable = listOf(25f, 50f, 75f, 100f)
    }
}
