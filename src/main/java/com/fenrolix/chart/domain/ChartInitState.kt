/*
 * The singleton starting state, which the reducer also restores on ChartDisposeAction.
 */
package com.fenrolix.chart.domain

data object ChartInitState : ChartState()
