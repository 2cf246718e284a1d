/*
 * A singleton profit boost landing state whose toString returns its name.
 */
package com.fenrolix.android.domain.domain.profitBoostLanding

data object ProfitBoostLandingInitState : ProfitBoostLandingState() {
    override fun toString(): String {
        return "ProfitBoostLandingInitState"
    }
}
