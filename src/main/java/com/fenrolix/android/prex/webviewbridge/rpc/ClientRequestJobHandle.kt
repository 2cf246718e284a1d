/*
 * Adapts a coroutine Job to ClientRequestHandle: await joins the job, status checks read its
 * flags, and dispose cancels it; the result is Unit.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.Job

public class ClientRequestJobHandle(
  override val abortHandle: AbortHandle,
  private val job: Job,
) : ClientRequestHandle<Unit>, ClientRequestDisposable {
  override suspend fun await(): Unit = job.join()

  override fun isActive(): Boolean = job.isActive

  override fun isComplete(): Boolean = job.isCompleted

  override fun isCancelled(): Boolean = job.isCancelled

  override fun dispose() {
    job.cancel()
  }
}
