/*
 * Lists the client's KYC states, with shortcut checks for ACTIVE and PENDING.
 */
package com.fenrolix.android.entities.auth.kyc

enum class KYCClientStatus {
    NONE,
    PENDING,
    REJECTED,
    ACTIVE,
    CLOSED;

    val isActive: Boolean
        get() = this == ACTIVE
    val isPending: Boolean
        get() = this == PENDING
}
