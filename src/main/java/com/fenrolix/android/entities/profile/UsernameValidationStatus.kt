/*
 * Models the outcome of a username check: no result yet, available, or unavailable with a cause.
 */
package com.fenrolix.android.entities.profile

sealed class UsernameValidationStatus {
    object None : UsernameValidationStatus()
    object Available : UsernameValidationStatus()
    data class Unavailable(val errorType: UsernameUnavailableCauseType) : UsernameValidationStatus()
}
