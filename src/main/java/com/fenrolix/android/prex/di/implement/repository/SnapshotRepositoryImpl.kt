/*
 * Keeps instrument and currency spec maps in an in-memory data source, filled from JSON saved
 * under two preference keys or from the snapshot network call. With cached-first loading, the
 * decoded preference data goes into memory at once and a detached coroutine refreshes it from the
 * network; otherwise the caller waits for the network call. Network results are converted to value
 * objects, stored in memory and then written back to the same two keys. The getters read from
 * memory and run a fetch when a value is missing. A mutex guards the timestamp that network
 * fetches set when they succeed.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.dto.SnapshotSpecsResponseDto
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.kotlinUtils.extension.mapValuesAsync
import com.fenrolix.android.kotlinUtils.jsonparser.kSerializer
import com.fenrolix.android.prex.data.datasources.rest.SnapshotInMemoryDataSource
import com.fenrolix.android.prex.data.datasources.rest.SnapshotNetworkDataSource
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class SnapshotRepositoryImpl(
    private val snapshotNetworkDataSource: SnapshotNetworkDataSource,
    private val snapshotInMemoryDataSource: SnapshotInMemoryDataSource,
    private val preferenceHelper: SharedPreferenceHelper,
    private val appStartTTIHelper: AppStartTTIHelper
) : SnapshotRepository {
    /**
     * Stays 0 until a network fetch succeeds on one of the two paths that set it; the no-cache
     * fallback at 109 fetches without setting it.
     */
    private var _lastSnapshotSpecsFetchedTimeNanos: Long = 0L

    /**
     * Serializes writes to the timestamp between the caller's coroutine and the detached
     * background refresh.
     */
    private val mutex by lazy {
        Mutex()
    }

    override fun getLastSnapshotSpecsFetchedTimeNanos(): Long =
        _lastSnapshotSpecsFetchedTimeNanos

    /**
     * The cached-first path returns as soon as the saved data is in memory, while the network
     * refresh keeps running; the other path suspends until the network data is stored and any
     * network exception reaches the caller.
     */
    override suspend fun fetchAndCacheSnapshotSpecs(isFromCachedFirst: Boolean) {
        if (isFromCachedFirst) {
            appStartTTIHelper.beginCachedDataLoad()

            val instrumentsStr =
                preferenceHelper.loadNullable(
                    "PREFERENCE_KEY_SNAPSHOT_SPECS_INSTRUMENTS",
                    null
                )
            val currenciesStr =
                preferenceHelper.loadNullable(
                    "PREFERENCE_KEY_SNAPSHOT_SPECS_CURRENCIES",
                    null
                )

            // A pair is built only when both keys hold strings and both decode. A missing key, or
            // any exception while decoding either map, gives null, and the code falls through to
            // the network branch.
            val snapshotSpecs =
                if (instrumentsStr != null && currenciesStr != null) {
                    try {
                        val instruments: Map<String, InstrumentVO> =
                            kSerializer.decodeFromString(
                                MapSerializer(
                                    String.Companion.serializer(),
                                    InstrumentVO.Companion.serializer()
                                ),
                                instrumentsStr
                            )
                        val currencies =
                            kSerializer.decodeFromString(
                                MapSerializer(
                                    String.Companion.serializer(),
                                    CurrencyVO.Companion.serializer()
                                ),
                                currenciesStr
                            )
                        instruments to currencies
                    } catch (e: Exception) {
                        PrexLog.i("Global", "Failed to parse snapshot specs from local storage. Fetching from network. Error: $e")
                        null
                    }
                } else {
                    null
                }

            // Passes save = false because these maps were just read from the same preference keys,
            // so writing them back would store the same data again.
            if (snapshotSpecs != null) {
                (setSnapshotSpecsToInMemory(
                    snapshotSpecs.first,
                    snapshotSpecs.second,
                    false
                ))
                appStartTTIHelper.finishCachedDataLoad()
                appStartTTIHelper.setSnapshotCacheEnabled(true)

                // keep fetching in background (fire-and-forget)
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        fetchAndSetToInMemory()
                        // keep time when fetched from network successfully
                        mutex.withLock {
                            // Runs only if fetchAndSetToInMemory completed without throwing; a
                            // failed refresh leaves the previous timestamp in place.
                            _lastSnapshotSpecsFetchedTimeNanos =
                                epochTimeInNano(currentDateTime())
                        }
                    } catch (e: Exception) {
                        PrexLog.i("Global", "Failed to fetch snapshot specs from network. Error: $e")
                    }
                }
            } else {
                PrexLog.i("Global", "Snapshot specs are set from API. (Cached data is not available.)")
                // With no usable cache the network result must be awaited; any exception from the
                // fetch propagates out of this method.
                appStartTTIHelper.setSnapshotCacheEnabled(false)
                fetchAndSetToInMemory()
            }
        } else {
            fetchAndSetToInMemory()
            // keep time when fetched from network successfully
            mutex.withLock {
                // Placed after the fetch, so the timestamp changes only when the fetch did not
                // throw.
                _lastSnapshotSpecsFetchedTimeNanos = epochTimeInNano(currentDateTime())
            }
        }
    }

    /**
     * Passes the response headers to the TTI helper before tryShotLoggingIfReady, then stores the
     * body in memory and writes it to preferences.
     */
    private suspend fun fetchAndSetToInMemory() {
        val (response, headers) =
            appStartTTIHelper.wrapApiResponse(AppStartTTIHelper.ApiType.Snapshot) {
                snapshotNetworkDataSource.getSnapshotSpecsWithHeaders()
            }
        // Set headers for TTI logging
        appStartTTIHelper.setApiResponseHeaders(
            AppStartTTIHelper.ApiType.Snapshot,
            headers
        )
        appStartTTIHelper.tryShotLoggingIfReady()

        setSnapshotSpecsToInMemory(
            response,
            save = true
        )
    }

    /**
     * Each section replaces its in-memory map only when its s map is non-null; a null section
     * leaves the earlier map in place. specs!! throws if any map value is null. The save step
     * serializes what memory holds after the update, so an unchanged earlier map is saved as well.
     * The nullable serializers can also encode a null map.
     */
    private suspend fun setSnapshotSpecsToInMemory(
        snapshotSpecs: SnapshotSpecsResponseDto,
        save: Boolean
    ) {
        snapshotSpecs.t.instruments.s?.mapValuesAsync { _, specs ->
            specs!!.toVO()
        }?.let {
            snapshotInMemoryDataSource.instruments = it
        }

        snapshotSpecs.t.currencies.s?.mapValuesAsync { _, specs ->
            specs!!.toVO()
        }?.let {
            snapshotInMemoryDataSource.currencies = it
        }

        if (save) {
            // override preference
            preferenceHelper.save(
                "PREFERENCE_KEY_SNAPSHOT_SPECS_INSTRUMENTS",
                kSerializer.encodeToString(
                    MapSerializer(
                        String.serializer(),
                        InstrumentVO.serializer()
                    ).nullable,
                    snapshotInMemoryDataSource.instruments
                )
            )
            preferenceHelper.save(
                "PREFERENCE_KEY_SNAPSHOT_SPECS_CURRENCIES",
                kSerializer.encodeToString(
                    MapSerializer(String.serializer(), CurrencyVO.serializer()).nullable,
                    snapshotInMemoryDataSource.currencies
                )
            )
        }
    }

    /**
     * Both maps are replaced without checks. For example, decoded preference maps of 120
     * instruments and 30 currencies overwrite whatever memory held.
     */
    private fun setSnapshotSpecsToInMemory(
        instruments: Map<String, InstrumentVO>,
        currencies: Map<String, CurrencyVO>,
        save: Boolean
    ) {
        snapshotInMemoryDataSource.instruments = instruments
        snapshotInMemoryDataSource.currencies = currencies

        if (save) {
            // override preference
            preferenceHelper.save(
                "PREFERENCE_KEY_SNAPSHOT_SPECS_INSTRUMENTS",
                kSerializer.encodeToString(
                    MapSerializer(
                        String.serializer(),
                        InstrumentVO.serializer()
                    ).nullable,
                    snapshotInMemoryDataSource.instruments
                )
            )
            preferenceHelper.save(
                "PREFERENCE_KEY_SNAPSHOT_SPECS_CURRENCIES",
                kSerializer.encodeToString(
                    MapSerializer(String.serializer(), CurrencyVO.serializer()).nullable,
                    snapshotInMemoryDataSource.currencies
                )
            )
        }
    }

    /**
     * Fetches only when memory has no instrument map. If the map is still null after the fetch, an
     * empty map is returned instead of null.
     */
    override suspend fun getInstruments(): Map<String, InstrumentVO> =
        snapshotInMemoryDataSource.instruments
            ?: run {
                fetchAndCacheSnapshotSpecs()
                snapshotInMemoryDataSource.instruments.orEmpty()
            }

    /**
     * Keeps only the entries whose isListed is true. If loading produced nothing, the result is an
     * empty map.
     */
    override suspend fun getListedInstruments() =
        getInstruments()
            .filterValues { it.isListed }

    /**
     * A name missing from memory triggers a full fetch and a second lookup; InstrumentVO.empty()
     * is returned when the name is still absent.
     */
    override suspend fun getInstrument(instrumentName: String): InstrumentVO =
        snapshotInMemoryDataSource.getInstrument(instrumentName)
            ?: run {
                fetchAndCacheSnapshotSpecs()
                snapshotInMemoryDataSource.getInstrument(instrumentName) ?: InstrumentVO.empty()
            }

    /**
     * Works like getInstruments: it fetches on a null currency map and falls back to an empty map.
     */
    override suspend fun getCurrencies(): Map<String, CurrencyVO> =
        snapshotInMemoryDataSource.currencies
            ?: run {
                fetchAndCacheSnapshotSpecs()
                snapshotInMemoryDataSource.currencies.orEmpty()
            }

    /**
     * Works like getInstrument: a name missing from memory triggers one fetch, and
     * CurrencyVO.empty() is returned if the name is still absent.
     */
    override suspend fun getCurrency(currencyName: String): CurrencyVO =
        snapshotInMemoryDataSource.getCurrency(currencyName)
            ?: run {
                fetchAndCacheSnapshotSpecs()
                snapshotInMemoryDataSource.getCurrency(currencyName) ?: CurrencyVO.empty()
            }
}
