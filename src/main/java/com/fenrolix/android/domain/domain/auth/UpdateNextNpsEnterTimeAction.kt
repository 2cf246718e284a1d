/*
 * Auth action carrying the next NPS entry time as a Long.
 */
package com.fenrolix.android.domain.domain.auth

data class UpdateNextNpsEnterTimeAction(
    val nextNpsEnterTime: Long
): AuthAction()
