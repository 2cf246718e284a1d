/*
 * Defines an empty sealed base type for listing hub actions, extending Action.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class ListingHubAction: Action() {

}
