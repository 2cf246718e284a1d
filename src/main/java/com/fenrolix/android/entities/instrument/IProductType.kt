/*
 * Declares the price snapshot contract for a tradable product: its symbol, bid, ask and mid
 * prices, change fields over 5m, 1h and 24h windows, 24h turnover and a timestamp. It also offers
 * one shared empty placeholder whose numbers are all zero and whose isEmpty is true.
 */
package com.fenrolix.android.entities.instrument

import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface IProductType {
    // Basic Properties
    val symbolName: String
    
    // Price Properties
    val midPrice: PrexNumber
    val bidPrice: PrexNumber
    val askPrice: PrexNumber
    
    // Price Change Properties
    val priceChangePct5m: PrexNumber
    val priceChangePct1h: PrexNumber
    val priceChangePct24h: PrexNumber
    
    // Other Properties
    val turnover24h: PrexNumber
    val timeStamp: PriceTimestampVO
    
    val isEmpty: Boolean
    
    companion object {
        /**
         * A single shared instance, so callers can test isEmpty instead of checking prices. Other
         * implementations must set their own isEmpty, because nothing here derives it from the
         * fields.
         */
        val empty: IProductType = object : IProductType {
            override val symbolName: String = ""
            override val midPrice: PrexNumber = PrexNumber.ZERO
            override val bidPrice: PrexNumber = PrexNumber.ZERO
            override val askPrice: PrexNumber = PrexNumber.ZERO
            override val priceChangePct5m: PrexNumber = PrexNumber.ZERO
            override val priceChangePct1h: PrexNumber = PrexNumber.ZERO
            override val priceChangePct24h: PrexNumber = PrexNumber.ZERO
            override val turnover24h: PrexNumber = PrexNumber.ZERO
            override val timeStamp: PriceTimestampVO = PriceTimestampVO.empty()
            override val isEmpty: Boolean = true
        }
    }
}
