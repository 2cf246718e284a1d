/*
 * Lists the stake tabs, each with a sort order and a logging name; NONE stands for an unknown tab.
 */
package com.fenrolix.android.entities.earn

enum class EarnStakeTab(val order: Int, val loggingName: String) {
    EARN(0, "flipster_earn"),
    LAUNCH_POOL(1, "launchpool"),
    NONE(-1, "none"),
    ;

    companion object {
        /**
         * Leaves out NONE, so only real tabs are listed.
         */
        val TabList = listOf(EARN, LAUNCH_POOL)

        /**
         * Matches exact constant names and is case-sensitive, so "earn" yields NONE.
         */
        fun fromString(str: String): EarnStakeTab {
            return when (str) {
                "EARN" -> EARN
                "LAUNCH_POOL" -> LAUNCH_POOL
                else -> NONE
            }
        }
    }

    fun isEarn(): Boolean {
        return this == EARN
    }

    fun isLaunchPool(): Boolean {
        return this == LAUNCH_POOL
    }

    fun isNone(): Boolean {
        return this == NONE
    }
}
