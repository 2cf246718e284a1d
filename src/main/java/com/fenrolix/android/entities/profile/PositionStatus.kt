/*
 * Lists three position states: open, closed and unknown.
 */
package com.fenrolix.android.entities.profile

enum class PositionStatus {
    OPEN, CLOSED, UNKNOWN
}
