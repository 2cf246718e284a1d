package com.fenrolix.order.entities.stake.hedge

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** Hedging a stake: the short it sells (what is not hedged yet) and when the hedge is offered. */
class StakeHedgePageVOTest {
    private fun n(s: String) = s.toPrexNumber()

    // 10.456 SOL staked; SOL perpetual in steps of 0.01, bid 99.9 now, 100 when the page opened.
    private fun page(positions: List<String>, free: String = "1000", available: Boolean = true) =
        StakeHedgePageVO.empty("SOL", "SOLUSDT.PERP", "pool").copy(
            stakedQtyInBaseCurrency = n("10.456"),
            availableStakeHedge = available,
            instrumentVO = InstrumentVO.empty().copy(symbol = "SOLUSDT.PERP", unitOrderQty = "0.01", tickSize = "0.1", pricePrecision = 1),
            marginVO = MarginVO("USDT", n(free), n("0"), n("0")),
            positionMap = PrexMutableMap<String, PositionVO>().apply {
                positions.forEachIndexed { i, size -> put("p$i", PositionVO.empty().copy(positionId = "p$i", symbolName = "SOLUSDT.PERP", slot = i + 1, position = n(size))) }
            },
            pSwapVO = PSwapVO.empty().copy(symbolName = "SOLUSDT.PERP", bidPrice = n("99.9"), midPrice = n("100")),
            initialBidPrice = n("100"),
        )

    @Test
    fun hedgeSellsTheUnhedgedRestRoundedDownToTheStepAtOneX() {
        val vo = page(listOf("-4", "2"))
        assertEquals(n("6.45"), vo.qtyInBaseCurrency)
        val request = vo.toOrderSubmitV2RequestVO(timestamp = 1L)
        assertEquals(listOf("6.45", 1, "Short"), listOf(request.qty, request.leverage, request.side))
        assertEquals(StakeHedgeStatus.Available, vo.status)
    }

    @Test
    fun statusTakesTheFirstRuleThatFails() {
        assertEquals(StakeHedgeStatus.Unavailable.Default, page(listOf("-11"), available = false).status)
        // Fully hedged wins over the position limit.
        assertEquals(StakeHedgeStatus.Unavailable.FullyHedged, page(listOf("-11") + List(9) { "1" }).status)
        assertEquals(StakeHedgeStatus.Unavailable.PositionLimitReached(10, 10), page(List(10) { "1" }).status)
        // The cost is taken at the bid when the page opened: 10.45 x 100 = 1,045.
        assertEquals(StakeHedgeStatus.Unavailable.InsufficientFunds, page(emptyList(), free = "1044").status)
        assertEquals(StakeHedgeStatus.Available, page(emptyList(), free = "1045").status)
    }
}
