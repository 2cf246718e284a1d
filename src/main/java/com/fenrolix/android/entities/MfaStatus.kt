/*
 * Holds the response body of an MFA status get; every flag is nullable.
 */
package com.fenrolix.android.entities

class MfaStatus {
    class Get {
        data class OutputDto(
            val hasTotp: Boolean?,
            val hasSms: Boolean?,
            val hasChangedTotp: Boolean?,
            val hasChangedSms: Boolean?
        )
    }
}
