/*
 * Lists the three modes of the add-stake action button: disabled, add crypto and preview.
 */
package com.fenrolix.android.prex.presentations.ui.addStake

enum class AddStakeCtaButtonState {
    Disable, AddCrypto, Preview
}
