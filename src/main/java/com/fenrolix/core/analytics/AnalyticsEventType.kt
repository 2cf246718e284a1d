package com.fenrolix.core.analytics

/**
 * How an event is sent: as a tracked action, a user identification, a screen view or a group.
 */
enum class AnalyticsEventType {
    Track,
    Identify,
    Screen,
    Group,
}
