/*
 * Defines a compile-time constant that names the storage used by chart code.
 */
package com.fenrolix.chart.domain

const val CHART_STORAGE_NAME = "tradingViewData"
