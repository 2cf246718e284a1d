/*
 * Lists route segments as a closed set of singletons; the private constructor means no Route
 * exists beyond the objects declared here.
 */
package com.fenrolix.core.navigation

sealed class Route private constructor(val value: String) {
    /**
     * value is the bare segment; the path extension adds a trailing slash, so Market gives
     * "market/".
     */
    data object Insights : Route("insights")
    data object Market : Route("market")
    data object User : Route("user")
    data object Assets : Route("assets")

    /**
     * Root holds the empty string, so its path is just "/".
     */
    data object Root : Route("")
    data object Position : Route("position")
    data object Order : Route("order")
    data object Deposit : Route("deposit")
    data object Withdrawal : Route("withdrawal")
    data object Conversion : Route("conversion")

    data object AddressBook : Route("addressBook")

    data object PriceAlert : Route("priceAlert")
    data object Recurring: Route("recurring")
    data object Social : Route("social")
    data object MyPage : Route("mypage")
    data object Earn : Route("earn")
    data object SecretConfig : Route("secretConfig")

    data object Challenge : Route("challenge")
}
