package com.fenrolix.order.domain.open

// 이벤트 탭 red dot
internal data class EventsTabRedDotLoadAction(
    val showRedDot: Boolean,
) : OrderAction()
