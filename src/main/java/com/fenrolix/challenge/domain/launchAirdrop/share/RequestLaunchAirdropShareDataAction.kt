/*
 * Asks for share data for a symbol and notes whether the user is logged in.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

data class RequestLaunchAirdropShareDataAction(
    val symbol: String,
    val isLoggedIn: Boolean,
) : LaunchAirdropShareAction()
