/*
 * Wraps an ExperimentSdk behind ExperimentHelper and runs the SDK's suspending work on a coroutine
 * scope that uses the Default dispatcher. The constructor starts initialization with the
 * deployment key from GlobalEntryPoint, and most later operations join that job before touching
 * the SDK. setUserId chains identify and then a repeating fetch loop. Reload events and resets
 * reuse the same scope, and snapshot reads go straight to the SDK.
 */
package com.fenrolix.helpers

import com.fenrolix.GlobalEntryPoint
import com.fenrolix.android.entities.adhoc.AdhocPublicVO
import com.fenrolix.core.experiment.ExperimentKey
import com.fenrolix.core.experiment.ExperimentSdk
import com.fenrolix.core.experiment.ExperimentVariant
import com.fenrolix.core.helpers.ExperimentHelper
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ExperimentHelperImpl(
    private val ampltiudeSdk: ExperimentSdk,
    globalEntryPoint: GlobalEntryPoint
): ExperimentHelper {

    companion object {
        /**
         * Delay between fetches in the loop started by setUserId, so assignments refresh about
         * every ten minutes while that loop runs.
         */
        private val AutoFetchInterval = 10.minutes
    }

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Job handles are kept so later calls can wait on earlier work or cancel it.
     */
    private var autoFetchJob: Job? = null
    private var identifyJob: Job? = null
    private var reloadJob: Job? = null
    private var initializeJob: Job? = null

    init {
        initializeJob = scope.launch {
            ampltiudeSdk.initialize(globalEntryPoint.amplitudeExperimentDeploymentKey)
        }
    }

    override fun setUserId(userId: Long) {
        identifyJob = scope.launch {
            initializeJob?.join()
            ampltiudeSdk.identify(userId.toString(), emptyMap())
        }

        // Periodically refreshes experiment assignments once the user is identified
        autoFetchJob?.cancel()
        // The loop waits for the identify launched just above, so the first fetch runs for the new
        // user. Cancelling the previous loop first means repeated calls don't stack loops.
        autoFetchJob = scope.launch {
            identifyJob?.join()
            while (true) {
                ampltiudeSdk.fetch()
                delay(AutoFetchInterval)
            }
        }
    }

    override fun resetUserId() {
        scope.launch {
            initializeJob?.join()
            // The fetch loop is cancelled only after initialization finishes, and then the
            // identity is cleared.
            autoFetchJob?.cancel()
            ampltiudeSdk.resetIdentify()
        }
    }

    override fun registerReloadEvent(event: Flow<AdhocPublicVO>) {
        reloadJob?.cancel()
        // Each value the flow emits triggers one fetch, and the payload is ignored. Replacing the
        // job stops the earlier flow from driving fetches.
        reloadJob = scope.launch {
            initializeJob?.join()
            event.collect {
                ampltiudeSdk.fetch()
            }
        }
    }

    override fun unregisterReloadEvent() {
        scope.launch {
            initializeJob?.join()
            reloadJob?.cancel()
            reloadJob = null
        }
    }

    override fun variant(key: ExperimentKey): Flow<ExperimentVariant> {
        // This read does not wait for initialization. The caller gets the SDK's flow for the key
        // at once.
        scope.launch {
            ampltiudeSdk.variant(key)
        }

        return ampltiudeSdk.variantFlow(key)
    }

    override fun variantShapshot(key: ExperimentKey): ExperimentVariant {
        // Falls back to Off when the SDK returns null for the key.
        return ampltiudeSdk.variant(key) ?: com.fenrolix.analytics.ExperimentVariant.Off
    }
}
