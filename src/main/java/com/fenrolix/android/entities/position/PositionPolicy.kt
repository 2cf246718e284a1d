package com.fenrolix.android.entities.position

/**
 * Flags selecting which position aggregates are computed.
 *
 * Call [PositionPolicy.default] to obtain an instance with all flags enabled.
 */
data class PositionPolicy(
    val includeFundsInvestedSum: Boolean,
    val includePnl: Boolean,
    val includeMaxPositionCount: Boolean,
    val includeFundingFeeCalculation: Boolean,
) {
    /**
     * This is the only preset. Any narrower set of aggregates must be built through the
     * constructor.
     */
    companion object {
        fun default(): PositionPolicy = PositionPolicy(
            includeFundsInvestedSum = true,
            includePnl = true,
            includeMaxPositionCount = true,
            includeFundingFeeCalculation = true,
        )
    }
}
