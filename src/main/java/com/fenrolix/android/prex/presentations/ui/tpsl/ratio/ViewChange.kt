/*
 * Payloads that UserAction sends through dataProvider.emitChange to change the ratio screen.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

object ViewChange {
    data class InputPriceRatio(val inputPriceRatio: String)
    data class SelectPercentage(val percentage: Float)
    data class ChangeChart(val open: Boolean)
}
