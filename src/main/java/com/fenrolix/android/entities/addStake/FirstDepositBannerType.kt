/*
 * Lists the first-deposit banner states, including UNKNOWN alongside NONE.
 */
package com.fenrolix.android.entities.addStake

enum class FirstDepositBannerType {
    NO_DEPOSIT,
    FIRST_DEPOSITED,
    NONE,
    UNKNOWN,
}
