/*
 * Sealed base Action for the profit boost landing flow; its subclasses must share this module and
 * package.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

import com.fenrolix.android.kotlinRedux.Action

sealed class ProfitBoostLandingAction: Action() {
}
