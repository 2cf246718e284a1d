/*
 * Holds the app's shared coroutine dispatchers. main is read when the object initialises, and each
 * of the others is built on first read and then reused. Within this object, testDispatcher and
 * logger are read only while default is being built.
 */
package com.fenrolix.core.common

import com.fenrolix.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.newSingleThreadContext

/**
 * default is the only dispatcher that honours testDispatcher, and only if it is set before default
 * is first read, because the lazy value is fixed on first access.
 */
object PrexDispatchers {
    private const val defaultPoolSize = 8
    private const val singleThreadSize = 4
    var testDispatcher: CoroutineDispatcher? = null

    val main: CoroutineDispatcher = Dispatchers.Main

    val default: CoroutineDispatcher by lazy {
        // Sets five cores aside, never going below 1, then caps the result at singleThreadSize.
        // For example, 8 cores give min(4, 3) = 3 threads, 16 cores give 4, and 6 or fewer cores
        // give 1.
        val availableProcessors =
            (Runtime.getRuntime().availableProcessors() - 5).coerceAtLeast(1)
        val poolSize = minOf(singleThreadSize, availableProcessors)
        // The size is logged even when testDispatcher takes the place of the pool.
        logger("PrexDispatchers Default poolSize:$poolSize")
        testDispatcher ?: newFixedThreadPoolContext(poolSize, "PrexDefaultThread")
    }

    val viewModel: CoroutineDispatcher by lazy {
        newSingleThreadContext("PrexViewModelThread")
    }
    val ViewModelDataProvider: CoroutineDispatcher by lazy {
        newSingleThreadContext("PrexViewModelDataProviderThread")
    }

    val webSocket: CoroutineDispatcher by lazy {
        newSingleThreadContext("PrexWebSocketThread")
    }

    val webviewProtocol: CoroutineDispatcher by lazy {
        newSingleThreadContext("WebviewProtocol")
    }

    val store: CoroutineDispatcher by lazy {
        newSingleThreadContext("PrexStoreThread")
    }

    var logger: (String) -> Unit = {
        Logger.d(it)
    }
}
