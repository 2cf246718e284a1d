/*
 * Memberless marker annotation, kept in compiled binaries but invisible to runtime reflection.
 */
package com.fenrolix.android.entities.adhoc

@Retention(AnnotationRetention.BINARY)
annotation class AdhocWebSocketEvent
