/*
 * Lists each tracked page with its name and the TimelineCategory spans measured on it.
 */
package com.fenrolix.core.helpers.tti

/**
 * Each constant holds one mutable ArrayList, so a change to it is seen by every user of that page.
 */
enum class TTIPage(val pageName: String, val timelines: java.util.ArrayList<TimelineCategory>) {
    TRADE("trade",
          arrayListOf(TimelineCategory.TTI_TIME, TimelineCategory.API_REQUEST_READY_TIME, TimelineCategory.API_RESPONSE_TIME)
    ),
    ASSET("asset",
          arrayListOf(TimelineCategory.TTI_TIME, TimelineCategory.API_REQUEST_READY_TIME, TimelineCategory.SOCKET_TIME, TimelineCategory.API_RESPONSE_TIME)
    ),
    /**
     * ORDER_FORM has the most spans, five, and is the only page with CHART_LOADING_TIME.
     */
    ORDER_FORM("order_form",
               arrayListOf(TimelineCategory.TTI_TIME, TimelineCategory.API_REQUEST_READY_TIME, TimelineCategory.SOCKET_TIME, TimelineCategory.API_RESPONSE_TIME, TimelineCategory.CHART_LOADING_TIME)
    ),
    ALL_SELECTION("all_selection",
                  arrayListOf(TimelineCategory.TTI_TIME, TimelineCategory.API_REQUEST_READY_TIME, TimelineCategory.API_RESPONSE_TIME)
    ),
    CHALLENGE("challenge",
              arrayListOf(TimelineCategory.TTI_TIME, TimelineCategory.API_REQUEST_READY_TIME, TimelineCategory.API_RESPONSE_TIME)
    )
}
