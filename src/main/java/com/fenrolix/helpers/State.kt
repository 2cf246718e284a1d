package com.fenrolix.helpers

/**
 * Ordered lifecycle values, private, so usable only within this file.
 */
private enum class State {
    INITIAL,
    RUNNING,
    FINISHED
}
