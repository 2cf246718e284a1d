/*
 * Lists position airdrop types; INVALID is declared first, so it has ordinal zero.
 */
package com.fenrolix.android.entities

enum class PositionAirdropType {
    POSITION_AIRDROP_TYPE_INVALID,
    POSITION_AIRDROP_TYPE_MANUAL,
    POSITION_AIRDROP_TYPE_LAUNCH,
}
