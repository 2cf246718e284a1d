/*
 * Builds a fake position snapshot for display or testing by replacing the swaps, instruments,
 * positions and margin of a PositionCollectionVO with hand-made values. Prices and several other
 * numbers on swaps and positions are a fixed base plus a random offset, so each call gives
 * different but nearby values. The given instant anchors the scheduled times, while
 * currentDateTime() adds wall-clock time to positions. The parts are built in turn as separate
 * maps and only joined at the end in one copy call, so no map depends on another at build time.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.FundingTypeDto
import com.fenrolix.android.entities.PositionAirdropType
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.position.PositionType
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

import kotlin.random.Random
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

import kotlinx.datetime.Instant

/**
 * Returns a copy filled with randomized mock swaps, instruments, positions and margin.
 */
fun PositionCollectionVO.copyMock(
    instant: Instant
): PositionCollectionVO {
    // Each swap is keyed by its symbol, and these keys match the instrument keys below. A second
    // entry under the same symbol would replace the first.
    val newSwaps = PrexMutableMap<String, PSwapVO>().also {
        // The same symbol string is both the map key and the first constructor argument, so key
        // and entry stay in step.
        val symbol = "BTCUSDT.PERP"
        // Random arguments are a base plus Random.nextDouble(from, until), which lies in [from,
        // until): for example 50000 + an offset from -100 up to just under 100 gives 49900 to just
        // under 50100. The single-argument nextDouble(10000.0) draws from 0 up to just under
        // 10000. Other slots are fixed or copied from PSwapVO.empty(), and one time is set eight
        // hours after the passed instant.
        it[symbol] = PSwapVO(
            symbol,
            "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
            "49999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "50001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            PSwapVO.empty().timeStamp,
            "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.0001".toPrexNumber(),
            instant + 8.hours,
            PSwapVO.empty().fundingTimeBlocking,
            "1000000.0".toPrexNumber(),
            "50000000.0".toPrexNumber(),
        )

        // Same layout as the BTC swap, with the price-like bases moved to about 3000 while the
        // random ranges stay the same.
        val symbol1 = "ETHUSDT.PERP"
        // Arguments are positional, so their order must match PSwapVO's constructor exactly.
        it[symbol1] = PSwapVO(
            symbol1,
            "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
            "2999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "3001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            PSwapVO.empty().timeStamp,
            "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "3000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.0001".toPrexNumber(),
            instant + 8.hours,
            PSwapVO.empty().fundingTimeBlocking,
            "1000000.0".toPrexNumber(),
            "50000000.0".toPrexNumber(),
        )

        // Same layout again around a base of 100; the offset of -100 to 100 is as wide as the base
        // itself here.
        val symbol2 = "SOLUSDT.PERP"
        // The fixed tail (0.0001, the eight-hour time, 1000000.0, 50000000.0) is identical across
        // all three swaps.
        it[symbol2] = PSwapVO(
            symbol2,
            "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "0.01".toPrexNumber() + Random.nextDouble(-0.1, 0.1).toPrexNumber(),
            "1000000.0".toPrexNumber() + Random.nextDouble(10000.0).toPrexNumber(),
            "99.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "101.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            PSwapVO.empty().timeStamp,
            "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "100.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "0.0001".toPrexNumber(),
            instant + 8.hours,
            PSwapVO.empty().fundingTimeBlocking,
            "1000000.0".toPrexNumber(),
            "50000000.0".toPrexNumber(),
        )
    }

    // The instruments are fully fixed with no randomness, and this read-only mapOf is built with
    // the same three symbol keys as the swaps. The two step strings differ: eight decimals for BTC
    // and five for ETH and SOL.
    val newInstruments = mapOf(
        "BTCUSDT.PERP" to InstrumentVO(
            "BTCUSDT.PERP",
            "Bitcoin",
            "BTC", "BTC", "USDT", "https://static.example/images/wallet/logo/btc.svg",
            "1000000.0".toPrexNumber(),
            "0.01".toPrexNumber(),
            "50000000".toPrexNumber(),
            "0.00000001", "0.00000001",
            "0.01".toPrexNumber(),
            "0.005".toPrexNumber(), "BTC", ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, 1, true, listOf(), listOf(),
            FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
            "0.00001".toPrexNumber()
        ),
        "ETHUSDT.PERP" to InstrumentVO(
            "ETHUSDT.PERP",
            "Ethereum",
            "ETH", "ETH", "USDT", "https://static.example/images/wallet/logo/eth.svg",
            "1000000.0".toPrexNumber(),
            "0.01".toPrexNumber(),
            "50000000".toPrexNumber(),
            "0.00001", "0.00001",
            "0.01".toPrexNumber(),
            "0.005".toPrexNumber(), "ETH", ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, 1, true, listOf(), listOf(),
            FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
            "0.00001".toPrexNumber()
        ),
        "SOLUSDT.PERP" to InstrumentVO(
            "SOLUSDT.PERP",
            "Solana",
            "SOL", "SOL", "USDT", "https://static.example/images/wallet/logo/sol.svg",
            "1000000.0".toPrexNumber(),
            "0.01".toPrexNumber(),
            "50000000".toPrexNumber(),
            "0.00001", "0.00001",
            "0.01".toPrexNumber(),
            "0.005".toPrexNumber(), "SOL", ProductType.PRODUCT_TYPE_PERPETUAL_SWAP, 1, true, listOf(), listOf(),
            FundingTypeDto.FUNDING_TYPE_8HOURS_IMMEDIATE,
            "0.00001".toPrexNumber()
        ),
    )

    // The positions are keyed by mock id rather than symbol, so two positions can share
    // BTCUSDT.PERP. SOLUSDT.PERP has a swap and an instrument but no position.
    val newPositions = PrexMutableMap<String, PositionVO>().also {
        // Ids must be unique, since a repeated id would overwrite the earlier position in this
        // map.
        val id = "positionIdMock0"
        // The symbol should be one of the swap and instrument keys above for the position to have
        // matching market data in the same collection.
        val symbol = "BTCUSDT.PERP"
        // Several slots are randomized around a base, for example 4.7 plus an offset in [-0.5,
        // 0.5). Type, policy, airdrop type and one timestamp come from PositionVO.empty(), and one
        // time is eight hours before the instant.
        it[id] = PositionVO(
            id,
            symbol,
            0,
            "0.0".toPrexNumber(),
            "0.03".toPrexNumber(),
            5,
            "4.7".toPrexNumber() + Random.nextDouble(-0.5, 0.5).toPrexNumber(),
            "1000.0".toPrexNumber(),
            "1000.0".toPrexNumber(),
            "0.1".toPrexNumber(),
            "50000.0".toPrexNumber(),
            "40000.0".toPrexNumber(),
            "-100.0".toPrexNumber() + Random.nextDouble(-1.0, 1.0).toPrexNumber(),
            "50001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "49999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            currentDateTime(),
            0,
            PositionVO.empty().timeStamp,
            PositionVO.empty().positionType,
            instant - 8.hours,
            PositionVO.empty().positionPolicy,
            "5".toPrexNumber(),
            PositionVO.empty().airdropType,
            "0.0".toPrexNumber(),
            instant,
            listOf(),
            PrexNumber.ZERO,
            Instant.fromEpochSeconds(0),
            0,
            0,
        )

        // This second BTC position differs from the first in several integer and decimal slots,
        // and it uses the instant itself rather than instant - 8.hours.
        val id1 = "positionIdMock1"
        // It repeats the first position's symbol on purpose, so there are two positions on one
        // market under distinct ids.
        val symbol1 = "BTCUSDT.PERP"
        // Instant.fromEpochSeconds(0) is the Unix epoch, used here as a fixed time value in every
        // mock position.
        it[id1] = PositionVO(
            id1,
            symbol1,
            1,
            "0.0".toPrexNumber(),
            "0.1".toPrexNumber(),
            20,
            "24.7".toPrexNumber() + Random.nextDouble(-0.5, 0.5).toPrexNumber(),
            "4438.13".toPrexNumber(),
            "0.0".toPrexNumber(),
            "-0.127307".toPrexNumber(),
            "50000.0".toPrexNumber(),
            "40000.0".toPrexNumber(),
            "100.0".toPrexNumber() + Random.nextDouble(-50.0, 50.0).toPrexNumber(),
            "50001.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "49999.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "50000.0".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            currentDateTime(),
            2,
            PositionVO.empty().timeStamp,
            PositionVO.empty().positionType,
            instant,
            PositionVO.empty().positionPolicy,
            "200".toPrexNumber(),
            PositionVO.empty().airdropType,
            "0.0".toPrexNumber(),
            instant,
            listOf(),
            PrexNumber.ZERO,
            Instant.fromEpochSeconds(0),
            0,
            0,
        )

        // This is the only position that does not use the empty() defaults for type and airdrop
        // type. It sets PositionType.Launch, POSITION_AIRDROP_TYPE_LAUNCH, and a time twenty
        // seconds after the instant.
        val id2 = "positionIdMock2"
        // It points at the ETH swap, whose price base of about 3000 lines up with the 3000-range
        // randomized values below.
        val symbol2 = "ETHUSDT.PERP"
        // The randomized slots here use uneven bases (3001.72, 2999.83, 3000.44), each with the
        // same ±100 offset range.
        it[id2] = PositionVO(
            id2,
            symbol2,
            0,
            "0.0".toPrexNumber(),
            "0.1".toPrexNumber(),
            60,
            "67.7".toPrexNumber() + Random.nextDouble(-0.5, 0.5).toPrexNumber(),
            "200".toPrexNumber(),
            "0.0".toPrexNumber(),
            "-1.73".toPrexNumber(),
            "2794.18".toPrexNumber(),
            "40000.0".toPrexNumber(),
            "100.0".toPrexNumber() + Random.nextDouble(-50.0, 50.0).toPrexNumber(),
            "3001.72".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "2999.83".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            "3000.44".toPrexNumber() + Random.nextDouble(-100.0, 100.0).toPrexNumber(),
            currentDateTime(),
            0,
            PositionVO.empty().timeStamp,
            PositionType.Launch,
            instant + 20.seconds,
            PositionVO.empty().positionPolicy,
            "200".toPrexNumber(),
            PositionAirdropType.POSITION_AIRDROP_TYPE_LAUNCH,
            "0.0".toPrexNumber(),
            instant,
            listOf(),
            PrexNumber.ZERO,
            Instant.fromEpochSeconds(0),
            0,
            0,
        )
    }

    // The margin holds one fixed USDT entry with no randomness, so its values are the same on
    // every call.
    val newMargin = PrexMutableMap<String, MarginVO>().also {
        // The key and the first argument are the same currency string.
        it["USDT"] = MarginVO(
            "USDT",
            50000.0.toPrexNumber(),
            0.0.toPrexNumber(),
            0.0.toPrexNumber(),
        )
    }

    // The arguments to copy are positional, so their order must match the declared parameter order
    // of the copy. The fourth slot receives a new empty PrexMutableMap, so whatever the receiver
    // held there is not carried over.
    return copy(
        newSwaps,
        newInstruments,
        newPositions,
        PrexMutableMap(),
        newMargin,
    )
}
