/*
 * Enumerates the service areas a user block can restrict, from trading and transfers to
 * authentication and the community feed.
 */
package com.fenrolix.android.entities

enum class UserBlockServiceTypeDto {
    USER_BLOCK_SERVICE_TYPE_PERPETUAL_SWAP_TRADE,
    USER_BLOCK_SERVICE_TYPE_SPOT_TRADE,
    USER_BLOCK_SERVICE_TYPE_WITHDRAWAL,
    USER_BLOCK_SERVICE_TYPE_DEPOSIT,
    USER_BLOCK_SERVICE_TYPE_CURRENCY_CONVERSION,
    USER_BLOCK_SERVICE_TYPE_AUTH_BLOCKED,
    USER_BLOCK_SERVICE_TYPE_COMMUNITY_FEED,
}
