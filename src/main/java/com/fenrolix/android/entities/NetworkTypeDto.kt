/*
 * Enumerates three network type values, including an explicit invalid entry.
 */
package com.fenrolix.android.entities

enum class NetworkTypeDto {
    NETWORK_TYPE_INVALID,
    NETWORK_TYPE_MAINNET,
    NETWORK_TYPE_ERC20,
}
