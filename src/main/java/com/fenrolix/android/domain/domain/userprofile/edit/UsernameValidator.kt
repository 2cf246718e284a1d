/*
 * Checks a proposed username against the current one in a fixed order: unchanged, pattern
 * mismatch, then length limits of 3 to 17 inclusive.
 */
package com.fenrolix.android.domain.domain.userprofile.edit

import com.fenrolix.android.entities.common.NICKNAME_PATTERN_REG
import com.fenrolix.android.entities.profile.UsernameUnavailableCauseType
import com.fenrolix.android.entities.profile.UsernameValidationStatus

fun validate(currentUsername:String, username: String): UsernameValidationStatus {
    return when {
        // An unchanged name returns None even if it would fail the later checks.
        currentUsername == username -> UsernameValidationStatus.None
        containsSpecialCharacter(username) -> UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.CONTAINS_SPECIAL_SYMBOL)
        username.length < 3 -> UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.LESS_THAN_MINIMUM_CHARACTERS)
        username.length > 17 -> UsernameValidationStatus.Unavailable(UsernameUnavailableCauseType.MORE_THAN_MAXIMUM_CHARACTERS)
        else -> UsernameValidationStatus.Available
    }
}

/**
 * Empty input passes this check, so an empty name yields LESS_THAN_MINIMUM_CHARACTERS.
 */
private fun containsSpecialCharacter(username: String) : Boolean {
    return username.isNotEmpty() && !NICKNAME_PATTERN_REG.matcher(username).matches()
}
