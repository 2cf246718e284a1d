/*
 * Sealed root for all chart actions, extending the kotlinRedux Action base class.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action

sealed class ChartAction: Action()
