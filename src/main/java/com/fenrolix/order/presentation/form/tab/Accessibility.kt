/*
 * Maps each order-form contents tab to a fixed string identifier.
 */
package com.fenrolix.order.presentation.form.tab

import com.fenrolix.android.entities.order.OrderVO

internal object Accessibility {
    fun tabOrderFormChart(contentsTab: OrderVO.ContentsTab): String {
        // The when has no else branch, so adding a ContentsTab value stops compiling until it gets
        // a string here.
        return when(contentsTab) {
            OrderVO.ContentsTab.Chart -> "tab_order_form_chart"
            OrderVO.ContentsTab.Events -> "tab_order_form_events_news"
            OrderVO.ContentsTab.Social -> "tab_order_form_feed"
            OrderVO.ContentsTab.Stats -> "tab_order_form_stats"
        }
    }
}
