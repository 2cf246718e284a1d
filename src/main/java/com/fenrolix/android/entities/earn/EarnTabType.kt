/*
 * Lists the earn screen tab kinds, with None as a placeholder.
 */
package com.fenrolix.android.entities.earn

enum class EarnTabType {
    Earn,
    Challenges,
    None,
    ;

    fun isEarn(): Boolean = this == Earn

    fun isChallenges(): Boolean = this == Challenges

    fun isNone(): Boolean = this == None

    companion object {
        /**
         * Drops None and keeps declaration order: Earn, then Challenges.
         */
        val validEntries: List<EarnTabType> = EarnTabType.entries.filter { !it.isNone() }
    }
}
