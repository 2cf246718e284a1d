/*
 * Lists three dialog kinds for the asset domain as an enum.
 */
package com.fenrolix.android.domain.domain.asset

enum class AssetDialogType {
    FIRST_DEPOSIT, RESET_PASSWORD, ENABLE_2FA
}
