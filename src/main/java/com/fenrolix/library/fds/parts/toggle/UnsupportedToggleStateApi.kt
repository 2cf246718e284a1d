/*
 * Marker annotation with no members, kept in the binary but hidden from reflection.
 */
package com.fenrolix.library.fds.parts.toggle

@Retention(AnnotationRetention.BINARY)
public annotation class UnsupportedToggleStateApi
