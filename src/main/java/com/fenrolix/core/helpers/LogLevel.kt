/*
 * Log severities from V to E; their ordinals follow this declaration order.
 */
package com.fenrolix.core.helpers

enum class LogLevel {
    V, D, I, W, E
}
