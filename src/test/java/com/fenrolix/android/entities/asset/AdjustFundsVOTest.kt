package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** The adjust funds page's limits and the liquidation price it previews for the typed amount. */
class AdjustFundsVOTest {
    private fun n(s: String) = s.toPrexNumber()
    private val instrument = InstrumentVO.empty().copy(symbol = "BTCUSDT.PERP", maintMarginRate = n("0.005"))
    private val margin = MarginVO.empty().copy(currencyName = "USDT", isolatedMarginAvailable = n("500"))

    // 0.01 BTC at 100000 with 100 USDT of initial and 30 of added margin, 2 paid in fees and 5 of loss.
    private fun position(size: String) = PositionVO.empty().copy(
        symbolName = "BTCUSDT.PERP", slot = 3, position = n(size), avgEntryPrice = n("100000"), isolatedMarginInitial = n("100"),
        isolatedMarginAdded = n("30"), isolatedMarginRealizedFee = n("2"), unrealizedPnl = n("-5"), liquidationPrice = n("90000"),
    )

    private fun page(category: AdjustFundsCategory, size: String, input: String) =
        AdjustFundsVO.create(category, instrument, margin, position(size), false, "", true, null, input)

    private fun liq(category: AdjustFundsCategory, size: String, input: String) = page(category, size, input).newLiqPrice?.round(2)?.text

    @Test
    fun newLiquidationPriceMovesAwayWithAddedMarginAndTowardsWithRemovedUpToTheRemovableMargin() {
        // (128 + 50 - 0.01 * 100000) / (0.005 * 0.01 - 0.01): more margin takes a long's liquidation further down.
        assertEquals("82613.07", liq(AdjustFundsCategory.ADD_FUNDS, "0.01", "50"))
        assertEquals("89648.24", liq(AdjustFundsCategory.REMOVE_FUNDS, "0.01", "20"))
        // A short's liquidation lies above the entry: (128 + 50 + 1000) / (0.00005 + 0.01).
        assertEquals("117213.93", liq(AdjustFundsCategory.ADD_FUNDS, "-0.01", "50"))
        // Removable: the added 30 less the loss beyond the fee (5 + 2), so 23 passes and 23.01 shows no price.
        assertEquals("89949.75", liq(AdjustFundsCategory.REMOVE_FUNDS, "0.01", "23"))
        assertEquals(null, liq(AdjustFundsCategory.REMOVE_FUNDS, "0.01", "23.01"))
        assertEquals(listOf(null, null), listOf(liq(AdjustFundsCategory.ADD_FUNDS, "0.01", ""), liq(AdjustFundsCategory.ADD_FUNDS, "0.01", "0")))
    }

    @Test
    fun addingIsCappedByTheAvailableBalanceAndRemovingByTheRemovableMarginAlsoAfterASocketUpdate() {
        val add = page(AdjustFundsCategory.ADD_FUNDS, "0.01", "")
        val remove = page(AdjustFundsCategory.REMOVE_FUNDS, "0.01", "")
        assertEquals(listOf(n("500"), n("23"), n("130"), n("130")), listOf(add.availableMaxAmount, remove.availableMaxAmount, add.investedFunds, add.currentFundsInvested))
        assertEquals(listOf("BTCUSDT.PERP", 3), listOf(add.symbol, add.slot))

        // The stream brings 20 more added margin, a smaller loss and less balance; the typed amount stays.
        val moved = position("0.01").copy(isolatedMarginAdded = n("50"), unrealizedPnl = n("-1"), liquidationPrice = n("88000"), initLeverage = 10)
        val sockets = AdjustFundsVO.SocketTables(moved, margin.copy(isolatedMarginAvailable = n("400")))
        val addNow = add.copy(inputAmount = "7").copyWithSocketData(sockets)
        val removeNow = remove.copyWithSocketData(sockets)
        assertEquals(listOf(n("400"), n("47"), n("150"), n("150"), n("88000"), 10, "7"),
            listOf(addNow.availableMaxAmount, removeNow.availableMaxAmount, addNow.investedFunds, addNow.currentFundsInvested, addNow.liqPrice, addNow.initLeverage, addNow.inputAmount))
    }
}
