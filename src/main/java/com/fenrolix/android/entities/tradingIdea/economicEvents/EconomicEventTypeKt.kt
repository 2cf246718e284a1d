/*
 * Maps each economic event type to its tab label and to the type string used in requests.
 */
@file:JvmName("EconomicEventTypeKt")

package com.fenrolix.android.entities.tradingIdea.economicEvents

internal fun EconomicEventType.tabTitle(): String =
    when (this) {
        EconomicEventType.Upcoming -> "Upcoming"
        EconomicEventType.Past -> "Past"
    }

/**
 * Both whens are exhaustive, so a new enum value won't compile until it is mapped here.
 */
internal fun EconomicEventType.requestType(): String =
    when (this) {
        EconomicEventType.Upcoming -> "ECONOMIC_EVENT_TYPE_UPCOMING"
        EconomicEventType.Past -> "ECONOMIC_EVENT_TYPE_PAST"
    }
