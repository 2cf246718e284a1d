/*
 * Closed root of the action types that the share reducer matches in its own branch.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.kotlinRedux.Action

sealed class LaunchAirdropShareAction : Action()
