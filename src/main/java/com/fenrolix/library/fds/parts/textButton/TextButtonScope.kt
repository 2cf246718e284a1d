package com.fenrolix.library.fds.parts.textButton

/**
 * Receiver for TextButton content; it declares no members of its own.
 */
interface TextButtonScope
