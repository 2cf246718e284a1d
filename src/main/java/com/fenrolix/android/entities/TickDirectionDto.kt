/*
 * Enumerates four tick directions plus an INVALID constant at ordinal zero.
 */
package com.fenrolix.android.entities

enum class TickDirectionDto {
    TICK_DIRECTION_INVALID,

    TICK_DIRECTION_PLUS_TICK,

    TICK_DIRECTION_MINUS_TICK,

    TICK_DIRECTION_ZERO_PLUS_TICK,

    TICK_DIRECTION_ZERO_MINUS_TICK
}
