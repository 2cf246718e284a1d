/*
 * Opt-in marker; using annotated APIs without opting in is a compile error.
 */
package com.fenrolix.library.fds.parts.tab

@RequiresOptIn(
    message = "This is not intended to be used outside of FDS",
    level = RequiresOptIn.Level.ERROR
)
@Retention(AnnotationRetention.BINARY)
annotation class UnsupportedTabRowStateApi
