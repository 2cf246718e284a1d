package com.fenrolix.core.error

/**
 * Global hook for error debug messages; it stays null until something assigns it.
 */
var errorDebugMsgHandler: ((msg: String) -> Unit)? = null  // for debugging error message
