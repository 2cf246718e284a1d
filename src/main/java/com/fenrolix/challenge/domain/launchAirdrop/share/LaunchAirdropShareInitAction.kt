/*
 * Singleton action that makes the reducer reset to an empty loaded state; its toString returns a
 * fixed name.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

data object LaunchAirdropShareInitAction : LaunchAirdropShareAction() {
    override fun toString(): String {
        return "LaunchAirdropShareInitAction"
    }
}
