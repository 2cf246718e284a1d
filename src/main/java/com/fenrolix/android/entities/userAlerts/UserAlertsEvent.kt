/*
 * Pairs each known alert code with its event and icon; UserAlertsVO.from resolves codes against
 * these.
 */
package com.fenrolix.android.entities.userAlerts

enum class UserAlertsEvent(val code: Int, val type: LocalStartIconType) {
    UNKNOWN(0, LocalStartIconType.NONE),
    DEPOSIT_SUCCEED(400, LocalStartIconType.SUCCESS),
    SUMSUB_STATUS_COMPLETED(600, LocalStartIconType.SUCCESS)
}
