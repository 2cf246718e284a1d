/*
 * This file declares a memberless marker annotation. BINARY retention keeps it in compiled class
 * files but not visible to runtime reflection.
 */
package com.fenrolix.library.fds.parts.checkBox

@Retention(AnnotationRetention.BINARY)
annotation class UnsupportedCheckBoxStateApi
