/*
 * Sealed root of all chart states in the Redux-style store; subclasses must live in this package
 * and module.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.State

sealed class ChartState : State() {
    companion object {
        const val name = "ChartState"
    }
}
