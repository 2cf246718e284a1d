/*
 * Binary retention keeps this marker in compiled class files but hides it from runtime reflection.
 */
package com.fenrolix.library.fds.parts.textButton

@Retention(value = AnnotationRetention.BINARY)
annotation class UnsupportedTextButtonStateApi
