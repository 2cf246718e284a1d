/*
 * Lists three stages, INITIAL, RUNNING and FINISHED, visible only within this module.
 */
package com.fenrolix.helpers

internal enum class State {
    INITIAL,
    RUNNING,
    FINISHED
}
