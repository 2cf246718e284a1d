/*
 * Reports a failure while loading share data and carries the thrown error.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

data class ErrorLaunchAirdropShareDataAction(
    val throwable: Throwable
) : LaunchAirdropShareAction()
