/*
 * Enumerates three time-in-force policies after an INVALID constant at ordinal zero.
 */
package com.fenrolix.android.entities

enum class TimeInForceDto {
    TIME_IN_FORCE_INVALID,

    TIME_IN_FORCE_GOOD_TILL_CANCEL,

    TIME_IN_FORCE_IMMEDIATE_OR_CANCEL,

    TIME_IN_FORCE_FILL_OR_KILL
}
