/*
 * Marks debug-only remote config members; kept in class files, hidden from reflection.
 */
package com.fenrolix.core.repository.remoteConfig

@Retention(AnnotationRetention.BINARY)
internal annotation class DebugOnlyRemoteConfigApi
