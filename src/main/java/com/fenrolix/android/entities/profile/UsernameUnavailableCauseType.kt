/*
 * Lists why a nickname is unavailable; UNKNOWN is the only value that names no specific cause.
 */
package com.fenrolix.android.entities.profile

enum class UsernameUnavailableCauseType {
    LESS_THAN_MINIMUM_CHARACTERS,
    MORE_THAN_MAXIMUM_CHARACTERS,
    CONTAINS_SPECIAL_SYMBOL,
    DUPLICATED_NICKNAME,
    INVALID_NICKNAME,
    UPDATE_BLOCK_BY_30_DAY_LIMIT,
    UNKNOWN
}
