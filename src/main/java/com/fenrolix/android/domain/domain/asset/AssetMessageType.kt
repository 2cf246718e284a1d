/*
 * Lists three blocked-operation message kinds for the asset domain as an enum.
 */
package com.fenrolix.android.domain.domain.asset

enum class AssetMessageType {
    DEPOSIT_BLOCKED, CONVERSION_BLOCKED, WITHDRAWAL_BLOCKED
}
