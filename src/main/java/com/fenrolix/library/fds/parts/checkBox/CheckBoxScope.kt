package com.fenrolix.library.fds.parts.checkBox

/**
 * Receiver for checkbox content lambdas. It declares no members of its own.
 */
interface CheckBoxScope
