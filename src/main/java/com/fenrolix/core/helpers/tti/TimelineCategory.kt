/*
 * Kinds of timed span, each with a categoryName that is its constant's name in lowercase.
 */
package com.fenrolix.core.helpers.tti

enum class TimelineCategory(val categoryName: String) {
    TTI_TIME("tti_time"),
    SOCKET_TIME("socket_time"),
    API_REQUEST_READY_TIME("api_request_ready_time"),
    API_RESPONSE_TIME("api_response_time"),
    IMAGE_LOADING_TIME("image_loading_time"),
    CHART_LOADING_TIME("chart_loading_time")
}
