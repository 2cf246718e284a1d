/*
 * Holds an event's actual, forecast and previous values as strings, plus a classification of the
 * actual value.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

data class EconomicEventValuesVO(
    val actual: String,
    val actualType: EconomicEventActualType,
    val forecast: String,
    val previous: String,
)
