/*
 * Singleton state that stands before the init action has run, and it prints a fixed name.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

data object LaunchAirdropShareInitState : LaunchAirdropShareState() {
    override fun toString(): String {
        return "LaunchAirdropShareInitState"
    }
}
