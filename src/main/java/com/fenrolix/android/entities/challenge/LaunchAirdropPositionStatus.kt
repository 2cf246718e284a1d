/*
 * Lists airdrop position states; reordering constants changes their ordinals.
 */
package com.fenrolix.android.entities.challenge

enum class LaunchAirdropPositionStatus {
    Open, Closed, Liquidated, None,
}
