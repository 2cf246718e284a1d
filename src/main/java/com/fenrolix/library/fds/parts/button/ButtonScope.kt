package com.fenrolix.library.fds.parts.button

/**
 * Receiver for button content; rememberButtonScope builds it.
 */
interface ButtonScope
