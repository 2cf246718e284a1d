/*
 * Sealed root of all insight states; name gives a fixed string label.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.kotlinRedux.State

sealed class InsightState : State() {
    companion object {
        val name: String = "InsightState"
    }
}
