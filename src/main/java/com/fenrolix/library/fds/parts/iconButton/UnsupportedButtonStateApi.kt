/*
 * Declares a marker annotation that is kept in compiled binaries but is not visible through
 * reflection.
 */
package com.fenrolix.library.fds.parts.iconButton

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.BINARY)
annotation class UnsupportedButtonStateApi()
