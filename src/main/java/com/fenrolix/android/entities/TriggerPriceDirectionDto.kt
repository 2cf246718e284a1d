/*
 * Enumerates up and down trigger directions after an INVALID constant at ordinal zero.
 */
package com.fenrolix.android.entities

enum class TriggerPriceDirectionDto {
    TRIGGER_PRICE_DIRECTION_INVALID,

    TRIGGER_PRICE_DIRECTION_UP,

    TRIGGER_PRICE_DIRECTION_DOWN
}
