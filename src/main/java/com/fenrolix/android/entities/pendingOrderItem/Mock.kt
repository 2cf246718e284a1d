/*
 * Builds a demo state for the pending-order collection: copyMock returns a copy of the receiver
 * whose swap quotes, instrument definitions and pending orders are replaced by sample data for
 * three perpetual symbols. It builds the swap quotes first with randomised prices, then a fixed
 * instrument map, then four orders, and passes all three maps to one copy call at the end. The
 * swap and instrument maps are keyed by symbol name, and each order's symbolName matches one of
 * those keys, so a lookup by an order's symbol finds both its quote and its instrument. The time
 * argument only sets each funding time, and repeated calls give different prices because of the
 * random offsets.
 */
package com.fenrolix.android.entities.pendingOrderItem

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConditionalOrderType
import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant
import kotlin.random.Random
import kotlin.time.Duration.Companion.hours

/**
 * Returns a copy filled with mock swaps, instruments and pending orders.
 */
internal fun PendingOrderCollectionVO.copyMock(time: Instant): PendingOrderCollectionVO {
    // Quotes for the three symbols, each keyed by its own symbolName. Every randomised field draws
    // a fresh Random.nextDouble offset, so mid, bid, ask, mark and index move independently of
    // each other rather than by one shared shift. Funding rate and the order and position limits
    // stay fixed.
    val mockSwapMap = PrexMutableMap<String, PSwapVO>().apply {
        // BTC quote: mid, mark and index start at 50000 and get an offset in [-100, 100), so 50000
        // + 37.5 gives 50037.5. The price-change fields are 0.01 plus an offset in [-0.1, 0.1),
        // and turnover is 1000000 plus [0, 10000). fundingTime is time plus eight hours, while
        // timeStamp and fundingTimeBlocking are taken from PSwapVO.empty().
        put(
            "BTCUSDT.PERP",
            PSwapVO(
                symbolName = "BTCUSDT.PERP",
                midPrice = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceChangePct5m = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct1h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct24h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                turnover24h = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                bidPrice = "49999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                askPrice = "50001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                fundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMaxPosition = "50000000.0".toPrexNumber()
            )
        )
        // ETH quote, built the same way around 3000 with bases of 2999 for bid and 3001 for ask,
        // so mid falls in [2900, 3100).
        put(
            "ETHUSDT.PERP",
            PSwapVO(
                symbolName = "ETHUSDT.PERP",
                midPrice = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceChangePct5m = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct1h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct24h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                turnover24h = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                bidPrice = "2999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                askPrice = "3001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                fundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMaxPosition = "50000000.0".toPrexNumber()
            )
        )
        // SOL quote, which adds the same ±100 offset on a base of 100, so its mid ranges over [0,
        // 200). That is a far wider relative spread than BTC's [49900, 50100).
        put(
            "SOLUSDT.PERP",
            PSwapVO(
                symbolName = "SOLUSDT.PERP",
                midPrice = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceChangePct5m = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct1h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                priceChangePct24h = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                turnover24h = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                bidPrice = "99.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                askPrice = "101.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                fundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMaxPosition = "50000000.0".toPrexNumber()
            )
        )
    }
    // Instrument definitions in a read-only mapOf, keyed by the same three symbols as mockSwapMap.
    // All three share order limits, margin rates, pricePrecision 1, 8-hour immediate funding and
    // slippage. They differ only in names, currencies, icon, positionUnit and the string-typed
    // unitOrderQty and tickSize, which are 0.00000001 for BTC and 0.00001 for the others.
    // notionalMaxOrderAmount and notionalMaxPosition carry the same values as the matching swap.
    val instrumentMap =
        mapOf(
            "BTCUSDT.PERP" to InstrumentVO(
                symbol = "BTCUSDT.PERP",
                displayName = "Bitcoin",
                displayShortName = "BTC",
                baseCurrency = "BTC",
                quoteCurrency = "USDT",
                icon = "https://cdn.example/images/wallet/logo/btc.svg",
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMinOrderAmount = "0.01".toPrexNumber(),
                notionalMaxPosition = "50000000".toPrexNumber(),
                unitOrderQty = "0.00000001",
                tickSize = "0.00000001",
                initMarginRate = "0.01".toPrexNumber(),
                maintMarginRate = "0.005".toPrexNumber(),
                positionUnit = "BTC",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                pricePrecision = 1,
                isListed = true,
                tags = listOf(),
                keywords = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                defaultMaxSlippage = "0.00001".toPrexNumber()
            ),
            "ETHUSDT.PERP" to InstrumentVO(
                symbol = "ETHUSDT.PERP",
                displayName = "Ethereum",
                displayShortName = "ETH",
                baseCurrency = "ETH",
                quoteCurrency = "USDT",
                icon = "https://cdn.example/images/wallet/logo/eth.svg",
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMinOrderAmount = "0.01".toPrexNumber(),
                notionalMaxPosition = "50000000".toPrexNumber(),
                unitOrderQty = "0.00001",
                tickSize = "0.00001",
                initMarginRate = "0.01".toPrexNumber(),
                maintMarginRate = "0.005".toPrexNumber(),
                positionUnit = "ETH",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                pricePrecision = 1,
                isListed = true,
                tags = listOf(),
                keywords = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                defaultMaxSlippage = "0.00001".toPrexNumber()
            ),
            "SOLUSDT.PERP" to InstrumentVO(
                symbol = "SOLUSDT.PERP",
                displayName = "Solana",
                displayShortName = "SOL",
                baseCurrency = "SOL",
                quoteCurrency = "USDT",
                icon = "https://cdn.example/images/wallet/logo/sol.svg",
                notionalMaxOrderAmount = "1000000.0".toPrexNumber(),
                notionalMinOrderAmount = "0.01".toPrexNumber(),
                notionalMaxPosition = "50000000".toPrexNumber(),
                unitOrderQty = "0.00001",
                tickSize = "0.00001",
                initMarginRate = "0.01".toPrexNumber(),
                maintMarginRate = "0.005".toPrexNumber(),
                positionUnit = "SOL",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                pricePrecision = 1,
                isListed = true,
                tags = listOf(),
                keywords = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                defaultMaxSlippage = "0.00001".toPrexNumber()
            ),
        )
    // Pending orders keyed by orderId, where each key repeats the orderId set inside the order, so
    // a lookup by key and the order's own field agree. Every order here has leavesAmount equal to
    // amount, leverage 10, slot 0, no trigger direction, an OPEN action, reduce-only off, and the
    // same take-profit and stop-loss ratios of 0.45 and 1.01.
    val mockOrderMap = PrexMutableMap<String, PendingOrderVO>().apply {
        // Buy on BTCUSDT.PERP triggering at 50000, with take-profit and stop-loss 1000 either side
        // (51000 and 49000).
        PendingOrderVO(
            symbolName = "BTCUSDT.PERP",
            triggerPrice = "50000.0".toPrexNumber(),
            orderId = "pendingOrderIdMock0",
            orderSide = OrderSide.ORDER_SIDE_BUY,
            amount = "1000.0".toPrexNumber(),
            leavesAmount = "1000.0".toPrexNumber(),
            qty = "0.01".toPrexNumber(),
            triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            slot = 0,
            initLeverage = 10,
            action = ConditionalOrderAction.OPEN,
            conditionalOrderType = ConditionalOrderType.Open,
            orderTpTriggerPrice = "51000.0".toPrexNumber(),
            orderSlTriggerPrice = "49000.0".toPrexNumber(),
            orderTpTriggerPriceRatio = "0.45".toPrexNumber(),
            orderSlTriggerPriceRatio = "1.01".toPrexNumber(),
            isReduceOnly = false
        ).let {
            // A put with a key already in the map would replace the earlier order, so the four ids
            // must stay distinct for all four orders to remain.
            put("pendingOrderIdMock0", it)
        }
        // Sell on ETHUSDT.PERP triggering at 3000, with take-profit at 3100 and stop-loss at 2900,
        // 100 either side of the trigger.
        PendingOrderVO(
            symbolName = "ETHUSDT.PERP",
            triggerPrice = "3000.0".toPrexNumber(),
            orderId = "pendingOrderIdMock1",
            orderSide = OrderSide.ORDER_SIDE_SELL,
            amount = "1000.0".toPrexNumber(),
            leavesAmount = "1000.0".toPrexNumber(),
            qty = "0.01".toPrexNumber(),
            triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            slot = 0,
            initLeverage = 10,
            action = ConditionalOrderAction.OPEN,
            conditionalOrderType = ConditionalOrderType.Open,
            orderTpTriggerPrice = "3100.0".toPrexNumber(),
            orderSlTriggerPrice = "2900.0".toPrexNumber(),
            orderTpTriggerPriceRatio = "0.45".toPrexNumber(),
            orderSlTriggerPriceRatio = "1.01".toPrexNumber(),
            isReduceOnly = false
        ).let {
            put("pendingOrderIdMock1", it)
        }
        // Buy on SOLUSDT.PERP triggering at 100, with take-profit at 110 and stop-loss at 90.
        PendingOrderVO(
            symbolName = "SOLUSDT.PERP",
            triggerPrice = "100.0".toPrexNumber(),
            orderId = "pendingOrderIdMock2",
            orderSide = OrderSide.ORDER_SIDE_BUY,
            amount = "1000.0".toPrexNumber(),
            leavesAmount = "1000.0".toPrexNumber(),
            qty = "0.01".toPrexNumber(),
            triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            slot = 0,
            initLeverage = 10,
            action = ConditionalOrderAction.OPEN,
            conditionalOrderType = ConditionalOrderType.Open,
            orderTpTriggerPrice = "110.0".toPrexNumber(),
            orderSlTriggerPrice = "90.0".toPrexNumber(),
            orderTpTriggerPriceRatio = "0.45".toPrexNumber(),
            orderSlTriggerPriceRatio = "1.01".toPrexNumber(),
            isReduceOnly = false
        ).let {
            put("pendingOrderIdMock2", it)
        }
        // Second BTCUSDT.PERP order, a sell triggering at 10000 with a larger amount of 2154 and
        // qty of 0.84. With it, one symbol maps to two orders in this set, while the ETH and SOL
        // symbols have one each.
        PendingOrderVO(
            symbolName = "BTCUSDT.PERP",
            triggerPrice = "10000.0".toPrexNumber(),
            orderId = "pendingOrderIdMock3",
            orderSide = OrderSide.ORDER_SIDE_SELL,
            amount = "2154.0".toPrexNumber(),
            leavesAmount = "2154.0".toPrexNumber(),
            qty = "0.84".toPrexNumber(),
            triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            slot = 0,
            initLeverage = 10,
            action = ConditionalOrderAction.OPEN,
            conditionalOrderType = ConditionalOrderType.Open,
            orderTpTriggerPrice = "101000.0".toPrexNumber(),
            orderSlTriggerPrice = "109000.0".toPrexNumber(),
            orderTpTriggerPriceRatio = "0.45".toPrexNumber(),
            orderSlTriggerPriceRatio = "1.01".toPrexNumber(),
            isReduceOnly = false
        ).let {
            put("pendingOrderIdMock3", it)
        }
    }
    // The copy call sets only pSwapMap, instrumentMap and pendingOrderMap from the maps built
    // above, and the caller gets the mock data only through the returned value.
    return copy(pSwapMap = mockSwapMap, instrumentMap = instrumentMap, pendingOrderMap = mockOrderMap)
}
