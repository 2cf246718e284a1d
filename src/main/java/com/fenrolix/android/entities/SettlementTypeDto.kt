/*
 * Enumerates five settlement types, with an INVALID constant first at ordinal zero.
 */
package com.fenrolix.android.entities

enum class SettlementTypeDto {
    SETTLEMENT_TYPE_INVALID,

    SETTLEMENT_TYPE_IMMEDIATELY,

    SETTLEMENT_TYPE_CONTINUOUSLY,

    SETTLEMENT_TYPE_8HOURS,

    SETTLEMENT_TYPE_DAILY
}
