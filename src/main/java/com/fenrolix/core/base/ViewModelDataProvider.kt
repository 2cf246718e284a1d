/*
 * Folds values from a set of socket flows and from explicit change objects into one view-object
 * StateFlow. Callers push changes with emitChange and swap socket sources with
 * emitSocketFlowHolder; both go through channels, are tagged as socket or not, and are applied one
 * at a time to currentVO by a reducer picked from the change's runtime class. Socket results are
 * then rate-limited by time and passed through mapWithIgnoreCount, while explicit changes skip
 * both steps. Both StateFlows start lazily, on their first subscriber.
 */
package com.fenrolix.core.base

import com.fenrolix.android.kotlinUtils.extension.mapWithIgnoreCount
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

typealias ChangeDataReducer = suspend (Any, Any) -> Any // Reduce Change Data and VO, and Return new VO

/**
 * Reduce multiple Socket Model Flows and Model Changes into single VO Stated flow
 *
 *
 * About Socket Update flow sampling
 *
 * Each ViewModel can apply its own socket update sampling.
 * Socket updates closer together than the sampling (five times longer on low-end devices) are dropped.
 *
 * FLOW_HOLDER is a socket Flow holder that can change Socket Source Flows dynamically.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelDataProvider<VO, FLOW_HOLDER : ViewModelDataProvider.SocketFlowHolder>(
    private val socketFlowSampling: Duration,
    private val scope: CoroutineScope,
    private var currentVO: VO,
    holder: FLOW_HOLDER,
    private val changeReducers: Map<KClass<*>, suspend (Any, VO) -> VO>,
    private val isSlowDownUpdate: (VO) -> Boolean,
    private val isLowEndFeatured: () -> Boolean,
) {

    /**
     * Starts at zero, so the first socket update's gap is the full wall-clock time and it passes
     * the sampling check.
     */
    private var lastSocketUpdateTimeInMillis = 0L

    /**
     * Rendezvous: each send suspends until socketHolderFlow's collector takes the holder, and that
     * collector only runs once the lazily started StateFlow has a subscriber.
     */
    private val socketFlowHolderEmitter: Channel<FLOW_HOLDER> = Channel(capacity = Channel.RENDEZVOUS)

    val socketHolderFlow: StateFlow<FLOW_HOLDER> = socketFlowHolderEmitter.receiveAsFlow()
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = holder
        )

    private val defaultReducer: suspend (Any, VO) -> VO = { _, vo -> vo }

    private val mutex = Mutex()

    /**
     * flatMapMerge does not cancel inner flows, so flows from earlier holders stay collected
     * alongside each new holder's list.
     */
    private val mergedSocketFlow: Flow<Any> =
        socketHolderFlow.flatMapMerge { socketFlows ->
            socketFlows.toList().merge()
        }

    private val changeEmitter = Channel<Any>(Channel.BUFFERED)

    /**
     * True marks socket values and false marks emitted changes; only true values are time-sampled
     * and checked by mapWithIgnoreCount.
     */
    val voFlow: StateFlow<VO> = listOf(
        mergedSocketFlow.map { it to true },
        changeEmitter.receiveAsFlow().map { it to false }
    ).merge()
        .mapToVO()
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = currentVO
        )

    private fun Flow<Pair<Any, Boolean>>.mapToVO(): Flow<VO> =
        map { reduceChange(it.first, it.second) }
            .mapNotNull {
                // Reduction has already run, so a dropped socket update still changes currentVO
                // and shows up in the next emitted VO. Example: with 200 ms sampling a low-end
                // device needs 1000 ms, so an update 600 ms after the last kept one is dropped
                // there but kept elsewhere.
                if (it.second) {
                    val newTime = System.currentTimeMillis()
                    if (abs(lastSocketUpdateTimeInMillis - newTime) > socketFlowSampling.inWholeMilliseconds * if (isLowEndFeatured()) 5 else 1) {
                        lastSocketUpdateTimeInMillis = newTime
                        it.first to true
                    } else {
                        null
                    }
                } else {
                    it
                }
            }
            .mapWithIgnoreCount(
                4,
                { (it, isSocketUpdate) -> isSlowDownUpdate(it) && isSocketUpdate },
                isLowEndFeatured
            )
            .map { it.first }

    private suspend fun reduceChange(change: Any, isSocketUpdate: Boolean): Pair<VO, Boolean> = mutex.withLock {
        // Under the lock each reducer sees the VO left by the one before; the lookup uses the
        // change's exact runtime class.
        currentVO = getReducers(change::class)(change, currentVO)
        currentVO to isSocketUpdate
    }

    private fun getReducers(key: KClass<*>): suspend (Any, VO) -> VO {
        // Change types with no reducer leave the VO unchanged, but it is still emitted.
        return changeReducers[key] ?: defaultReducer
    }

    /**
     * Fire-and-forget; the launched send may stay suspended until socketHolderFlow is collected.
     */
    fun emitSocketFlowHolder(holder: FLOW_HOLDER) {
        scope.launch {
            socketFlowHolderEmitter.send(holder)
        }
    }

    fun emitChange(change: Any) {
        scope.launch {
            changeEmitter.send(change)
        }
    }

    interface SocketFlowHolder {
        fun toList(): List<Flow<Any>>
    }


    object EmptySocketFlowHolder : SocketFlowHolder {
        override fun toList(): List<Flow<Any>> = emptyList()
    }
}
