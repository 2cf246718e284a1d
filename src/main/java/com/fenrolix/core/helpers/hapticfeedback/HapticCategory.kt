/*
 * Two categories of haptic feedback, confirm and reject, for makeHapticFeedback.
 */
package com.fenrolix.core.helpers.hapticfeedback

enum class HapticCategory {
    CONFIRM,
    REJECT
}
