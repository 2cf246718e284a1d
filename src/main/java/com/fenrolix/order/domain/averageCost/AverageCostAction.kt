/*
 * Sealed root of every action the average-cost reducer handles, built on the redux Action.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.android.kotlinRedux.Action

sealed class AverageCostAction: Action()
