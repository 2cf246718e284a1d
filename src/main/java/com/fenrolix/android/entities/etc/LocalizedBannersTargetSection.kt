/*
 * Keys naming the screen sections that banners are grouped under.
 */
package com.fenrolix.android.entities.etc

enum class LocalizedBannersTargetSection {
    None,
    RewardHub,
    Asset,
    TradeTab,
    ReferralMisionEvent,
    Earn,
}
