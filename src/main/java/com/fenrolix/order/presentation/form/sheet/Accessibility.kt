/*
 * Test tag strings that FundingFeeInfoSheet attaches via taid to its title, description and link.
 */
package com.fenrolix.order.presentation.form.sheet

object Accessibility {
    const val ChartFundingInfoTitle = "chart_funding_info_title"
    const val ChartFundingInfoDescription = "chart_funding_info_description"
    const val ChartFundingInfoLink = "chart_funding_info_link"
}
