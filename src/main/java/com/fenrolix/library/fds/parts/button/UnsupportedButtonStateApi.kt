package com.fenrolix.library.fds.parts.button

/**
 * This annotation indicates that the API element to which it is applied has not fully implemented
 */
@RequiresOptIn(
    message = "This API (under fds/button, but not state of button) does not support some design guides perfectly. " +
            "Please check design guide.",
    level = RequiresOptIn.Level.WARNING,
)
/**
 * BINARY retention keeps the marker for callers in other modules. At WARNING level, use without
 * opt-in only warns.
 */
@Retention(AnnotationRetention.BINARY)
annotation class UnsupportedButtonStateApi
