/*
 * Turns ProfitBoostLandingVO into the render object the landing UI reads. Until data is fetched it
 * yields a placeholder with zero duration and no symbols. After that it copies the VO's duration
 * and maps each available symbol to a SymbolInfoRO.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import com.fenrolix.android.entities.profitBoost.ProfitBoostLandingVO
import com.fenrolix.core.base.BasePlaceHolderRO

import kotlin.time.Duration

/**
 * The private constructor means instances come only from the Factory companion.
 */
data class ProfitBoostLandingRO private constructor(
    override val showPlaceHolder: Boolean,
    val duration: kotlin.time.Duration,
    val availableSymbols: List<SymbolInfoRO>,
): BasePlaceHolderRO {

    companion object Factory: BasePlaceHolderRO.Factory<ProfitBoostLandingVO, ProfitBoostLandingRO>() {
        /**
         * True while isDataFetched is false, which is the case until the loaded-state reducer has
         * run.
         */
        override fun ProfitBoostLandingVO.isNeedToShowPlaceHolder(): Boolean = !isDataFetched

        /**
         * Ignores the VO's fields and gives fixed empty values: Duration.ZERO and an empty list.
         */
        override fun ProfitBoostLandingVO.placeholderRO(): ProfitBoostLandingRO {
            return ProfitBoostLandingRO(
                showPlaceHolder = true,
                duration = Duration.ZERO,
                availableSymbols = emptyList()
            )
        }

        /**
         * Preserves symbol order. It copies symbol, icon, displayName and displayShortName one to
         * one.
         */
        override fun ProfitBoostLandingVO.createRO(): ProfitBoostLandingRO {
            return ProfitBoostLandingRO(
                showPlaceHolder = false,
                duration = duration,
                availableSymbols = availableSymbols.map { SymbolInfoRO(it.symbol, it.icon, it.displayName, it.displayShortName) }
            )
        }
    }
}
