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
    // Each call draws fresh random offsets, so two mocks built from the same time generally differ
    // in prices and limits. Only fundingRate, maxPosition, maxOrderValue, nextFundingTime and the
    // ids are fixed. timeStamp and fundingTimeBlocking are copied from PSwapVO.empty(), so they
    // keep its defaults.
    val mockSwapMap = PrexMutableMap<String, PSwapVO>().apply {
        // Random.nextDouble(-100.0, 100.0) yields a value in [-100, 100), so BTC price, mark and
        // index each land in [49900, 50100). nextDouble(10000.0) yields [0, 10000), putting maxQty
        // in [1000000, 1010000).
        put(
            "BTCUSDT.PERP",
            PSwapVO(
                instrumentId = "BTCUSDT.PERP",
                price = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceScale = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                qtyStep = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                minQty = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                maxQty = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                lowerLimitPrice = "49999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                upperLimitPrice = "50001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                nextFundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                maxPosition = "1000000.0".toPrexNumber(),
                maxOrderValue = "50000000.0".toPrexNumber()
            )
        )
        // Same layout as BTC with a 3000 base. The ±100 offset is absolute rather than scaled to
        // price, so ETH moves by about 3% against BTC's 0.2%.
        put(
            "ETHUSDT.PERP",
            PSwapVO(
                instrumentId = "ETHUSDT.PERP",
                price = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceScale = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                qtyStep = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                minQty = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                maxQty = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                lowerLimitPrice = "2999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                upperLimitPrice = "3001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                nextFundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                maxPosition = "1000000.0".toPrexNumber(),
                maxOrderValue = "50000000.0".toPrexNumber()
            )
        )
        // The offset equals the 100 base here, so price spans [0, 200) and lowerLimitPrice spans
        // [-1, 199).
        put(
            "SOLUSDT.PERP",
            PSwapVO(
                instrumentId = "SOLUSDT.PERP",
                price = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                priceScale = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                qtyStep = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                minQty = "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
                maxQty = "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
                lowerLimitPrice = "99.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                upperLimitPrice = "101.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                timeStamp = PSwapVO.empty().timeStamp,
                markPrice = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                indexPrice = "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
                fundingRate = "0.0001".toPrexNumber(),
                nextFundingTime = time + 8.hours,
                fundingTimeBlocking = PSwapVO.empty().fundingTimeBlocking,
                maxPosition = "1000000.0".toPrexNumber(),
                maxOrderValue = "50000000.0".toPrexNumber()
            )
        )
    }
    // Keys and instrumentIds match the swap map and every mock order's instrumentId, so each order
    // finds both its instrument and its swap under the same id. fundingType is 8-hour, in line
    // with nextFundingTime being set to time + 8 hours above.
    val instrumentMap =
        mapOf(
            "BTCUSDT.PERP" to InstrumentVO(
                instrumentId = "BTCUSDT.PERP",
                name = "Bitcoin",
                baseAssetId = "BTC",
                assetSymbol = "BTC",
                quoteAssetId = "USDT",
                pImage = "https://cdn.example/images/wallet/logo/btc.svg",
                maxQty = "1000000.0".toPrexNumber(),
                tickSize = "0.01".toPrexNumber(),
                maxOrderQtySize = "50000000".toPrexNumber(),
                maxOrderQtyScale = "0.00000001",
                qtyStepSize = "0.00000001",
                makerFee = "0.01".toPrexNumber(),
                takerFee = "0.005".toPrexNumber(),
                settlementAssetSymbol = "BTC",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                isActive = 1,
                isOpen = true,
                allowedRegionCountryCodes = listOf(),
                blockedRegionCountryCodes = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                minQty = "0.00001".toPrexNumber()
            ),
            "ETHUSDT.PERP" to InstrumentVO(
                instrumentId = "ETHUSDT.PERP",
                name = "Ethereum",
                baseAssetId = "ETH",
                assetSymbol = "ETH",
                quoteAssetId = "USDT",
                pImage = "https://cdn.example/images/wallet/logo/eth.svg",
                maxQty = "1000000.0".toPrexNumber(),
                tickSize = "0.01".toPrexNumber(),
                maxOrderQtySize = "50000000".toPrexNumber(),
                maxOrderQtyScale = "0.00001",
                qtyStepSize = "0.00001",
                makerFee = "0.01".toPrexNumber(),
                takerFee = "0.005".toPrexNumber(),
                settlementAssetSymbol = "ETH",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                isActive = 1,
                isOpen = true,
                allowedRegionCountryCodes = listOf(),
                blockedRegionCountryCodes = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                minQty = "0.00001".toPrexNumber()
            ),
            "SOLUSDT.PERP" to InstrumentVO(
                instrumentId = "SOLUSDT.PERP",
                name = "Solana",
                baseAssetId = "SOL",
                assetSymbol = "SOL",
                quoteAssetId = "USDT",
                pImage = "https://cdn.example/images/wallet/logo/sol.svg",
                maxQty = "1000000.0".toPrexNumber(),
                tickSize = "0.01".toPrexNumber(),
                maxOrderQtySize = "50000000".toPrexNumber(),
                maxOrderQtyScale = "0.00001",
                qtyStepSize = "0.00001",
                makerFee = "0.01".toPrexNumber(),
                takerFee = "0.005".toPrexNumber(),
                settlementAssetSymbol = "SOL",
                productType = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP,
                isActive = 1,
                isOpen = true,
                allowedRegionCountryCodes = listOf(),
                blockedRegionCountryCodes = listOf(),
                fundingType = FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
                minQty = "0.00001".toPrexNumber()
            ),
        )
    // Orders are keyed by their own id. Keep the map key and the id field in step when adding or
    // editing an entry.
    val mockOrderMap = PrexMutableMap<String, PendingOrderVO>().apply {
        // Buy with take-profit and stop-loss 1000 either side of the 50000 entry, i.e. ±2%.
        PendingOrderVO(
            instrumentId = "BTCUSDT.PERP",
            price = "50000.0".toPrexNumber(),
            id = "pendingOrderIdMock0",
            side = OrderSide.ORDER_SIDE_BUY,
            notional = "1000.0".toPrexNumber(),
            size = "1000.0".toPrexNumber(),
            step = "0.01".toPrexNumber(),
            orderTriggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            reduceOnly = 0,
            createdTime = 10,
            action = ConditionalOrderAction.OPEN,
            type = ConditionalOrderType.Open,
            tpPrice = "51000.0".toPrexNumber(),
            slPrice = "49000.0".toPrexNumber(),
            trailingUpper = "0.45".toPrexNumber(),
            trailingLower = "1.01".toPrexNumber(),
            oneShot = false
        ).let {
            // This key must stay equal to the id above; changing only one leaves the key and
            // PendingOrderVO.id disagreeing.
            put("pendingOrderIdMock0", it)
        }
        // Sell with take-profit and stop-loss 100 either side of 3000. It shares notional, size,
        // step and trailing values with the first order.
        PendingOrderVO(
            instrumentId = "ETHUSDT.PERP",
            price = "3000.0".toPrexNumber(),
            id = "pendingOrderIdMock1",
            side = OrderSide.ORDER_SIDE_SELL,
            notional = "1000.0".toPrexNumber(),
            size = "1000.0".toPrexNumber(),
            step = "0.01".toPrexNumber(),
            orderTriggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            reduceOnly = 0,
            createdTime = 10,
            action = ConditionalOrderAction.OPEN,
            type = ConditionalOrderType.Open,
            tpPrice = "3100.0".toPrexNumber(),
            slPrice = "2900.0".toPrexNumber(),
            trailingUpper = "0.45".toPrexNumber(),
            trailingLower = "1.01".toPrexNumber(),
            oneShot = false
        ).let {
            put("pendingOrderIdMock1", it)
        }
        // Buy with take-profit and stop-loss 10 either side of 100, i.e. ±10%.
        PendingOrderVO(
            instrumentId = "SOLUSDT.PERP",
            price = "100.0".toPrexNumber(),
            id = "pendingOrderIdMock2",
            side = OrderSide.ORDER_SIDE_BUY,
            notional = "1000.0".toPrexNumber(),
            size = "1000.0".toPrexNumber(),
            step = "0.01".toPrexNumber(),
            orderTriggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            reduceOnly = 0,
            createdTime = 10,
            action = ConditionalOrderAction.OPEN,
            type = ConditionalOrderType.Open,
            tpPrice = "110.0".toPrexNumber(),
            slPrice = "90.0".toPrexNumber(),
            trailingUpper = "0.45".toPrexNumber(),
            trailingLower = "1.01".toPrexNumber(),
            oneShot = false
        ).let {
            put("pendingOrderIdMock2", it)
        }
        // Second BTC order, so BTC has two pending orders while ETH and SOL have one each. Its
        // 10000 price sits well below the mock BTC swap price near 50000, and its size 2154 and
        // step 0.84 differ from the 1000 and 0.01 used by the others.
        PendingOrderVO(
            instrumentId = "BTCUSDT.PERP",
            price = "10000.0".toPrexNumber(),
            id = "pendingOrderIdMock3",
            side = OrderSide.ORDER_SIDE_SELL,
            notional = "1000.0".toPrexNumber(),
            size = "2154.0".toPrexNumber(),
            step = "0.84".toPrexNumber(),
            orderTriggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
            reduceOnly = 0,
            createdTime = 10,
            action = ConditionalOrderAction.OPEN,
            type = ConditionalOrderType.Open,
            tpPrice = "101000.0".toPrexNumber(),
            slPrice = "109000.0".toPrexNumber(),
            trailingUpper = "0.45".toPrexNumber(),
            trailingLower = "1.01".toPrexNumber(),
            oneShot = false
        ).let {
            put("pendingOrderIdMock3", it)
        }
    }
    // Only swap, instrument and pendingOrderMap are replaced; every other property keeps the
    // receiver's value. The time argument affects nothing but nextFundingTime.
    return copy(swap = mockSwapMap, instrument = instrumentMap, pendingOrderMap = mockOrderMap)
}
