/*
 * Holds a signed-in user's account record as a serializable value and derives flags from it. Those
 * flags are a numeric level parsed from the level string, whether the session refresh time has
 * passed, and whether a first deposit has happened. It also provides an empty placeholder whose
 * zero userId marks it.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import java.io.Serializable
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class UserVO(
    val userId: Long,
    val accountId: String,
    val profileId: String,
    val email: String,
    val name: String,
    val nickname: String,
    val level: String,
    val kycActivatedAt: Instant,
    val firstDepositAt: Instant,
    val tfaEnabled: Boolean,
    val phoneNumber: String,
    val hasPassword: Boolean,
    val hasUnreadNotification: Boolean,
    val webauthnCredentials: List<String>,
    val lastAppLoginAt: String,
    val isReferralSignUp: Boolean,
    val createdAt: Instant,
    val sessionRefreshTriggerAfter: Instant?,
    val sessionExpireAt: Instant?,
    val nextNpsEnterTime: Long,
    val passwordChangeRequiredAt: Instant,
    val isInternal: Boolean,
    val abTestData: UserABTestDataVO
): Serializable {
    /**
     * Lazy, so the comparison runs once on first read and its result is kept even if the clock
     * later passes firstDepositAt.
     */
    val hasDepositHistory by lazy {
        firstDepositAt <= currentDateTime()
    }

    companion object {
        /**
         * Placeholder for no signed-in user: userId 0 is what isEmpty checks, and DISTANT_FUTURE
         * marks events that have not happened yet.
         */
        fun emptyUser() = UserVO(
            userId = 0,
            accountId = "",
            profileId = "",
            email = "",
            name = "Unknown",
            nickname = "",
            level = "LEVEL_1",
            kycActivatedAt = Instant.DISTANT_FUTURE,
            firstDepositAt = Instant.DISTANT_FUTURE,
            tfaEnabled = false,
            phoneNumber = "",
            hasPassword = true,
            hasUnreadNotification = false,
            webauthnCredentials = emptyList(),
            lastAppLoginAt = "Unknown",
            isReferralSignUp = false,
            createdAt = Instant.DISTANT_PAST,
            sessionRefreshTriggerAfter = null,
            sessionExpireAt = Instant.DISTANT_FUTURE,
            nextNpsEnterTime = 0,
            passwordChangeRequiredAt = Instant.DISTANT_FUTURE,
            isInternal = false,
            abTestData = UserABTestDataVO.empty
        )
    }

    val isEmpty: Boolean
        get() {
            return this.userId == 0L
        }

    val displayLevelStr: String
        get() {
            return displayLevel()
        }

    val displayLevelInt: Int
        get() {
            return displayLevel().toIntOrNull() ?: 0
        }

    val isLevel2orHigher: Boolean
        get() {
            // LEVEL_1 parses to 1 and gives false, LEVEL_3 gives true, and an unparsable level
            // yields "0" and so false.
            displayLevel().toIntOrNull()?.let {
                return it >= 2
            }
            return false
        }

    /**
     * Takes everything after the six-character prefix length and returns it only if it parses as
     * an Int, so "LEVEL_" and "LEVEL_X" both give "0".
     */
    private fun displayLevel(): String {
        // e.g. "LEVEL_2" -> "2"
        return if (level.length > "LEVEL_".length && level.substring("LEVEL_".length).toIntOrNull() != null) {
            level.substring("LEVEL_".length)
        } else {
            "0"
        }
    }

    /**
     * Evaluated on every read against the system clock, and false whenever no refresh trigger is
     * set.
     */
    val isSessionExpireSoon
        get() =
            sessionRefreshTriggerAfter != null &&
                    Clock.System.now() >= sessionRefreshTriggerAfter
}
