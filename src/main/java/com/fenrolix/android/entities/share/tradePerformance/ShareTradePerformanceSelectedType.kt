/*
 * Names the two measures, ROI or PNL, that a share can have selected.
 */
package com.fenrolix.android.entities.share.tradePerformance

enum class ShareTradePerformanceSelectedType {
	ROI,
	PNL
}
