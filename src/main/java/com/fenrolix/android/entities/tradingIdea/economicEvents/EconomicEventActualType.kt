/*
 * Classifies an economic event's actual value as neutral, negative or positive.
 */
package com.fenrolix.android.entities.tradingIdea.economicEvents

enum class EconomicEventActualType {
    Neutral,
    Negative,
    Positive,
}
