/*
 * Turns on Firebase App Check with the Play Integrity provider when remote config enables it, and
 * fetches App Check tokens for callers. initFirebase works in the background on the given scope
 * and returns before the provider is installed. getToken suspends until the token task completes
 * and yields null on failure.
 */
package com.fenrolix.helpers

import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * With SupervisorJob in the default scope, one failed launch does not cancel the scope's other
 * children.
 */
class SecurityHelperAppImpl(
  private val remoteConfigRepository                   : RemoteConfigRepository,
  private val scope                                    : CoroutineScope = CoroutineScope(SupervisorJob()),
) : SecurityHelper.App {
  override fun initFirebase() {
    scope.launch {
      val enabled = remoteConfigRepository.appCheckEnable()

      // When the flag is off, no provider factory is installed.
      if (enabled) {
        Firebase.appCheck.installAppCheckProviderFactory(
          PlayIntegrityAppCheckProviderFactory.getInstance(),
        )
      }
    }
  }

  override suspend fun getToken(): String? {
    // Passing false lets a cached token be reused instead of forcing a refresh.
    return suspendCoroutine { continuation ->
      Firebase.appCheck.getAppCheckToken(false)
        .addOnSuccessListener { token -> continuation.resume(token.token) }
        .addOnFailureListener { exception ->
          PrexLog.d("[AppCheck] failed to get token (${exception.message}), ${exception.stackTraceToString()}")
          // Failures resume with null, so callers get no exception from here and must handle a
          // missing token.
          continuation.resume(null)
        }
    }
  }
}
