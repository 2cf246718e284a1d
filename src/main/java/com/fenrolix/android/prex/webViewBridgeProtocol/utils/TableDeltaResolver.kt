package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.prex.webViewBridgeProtocol.types.DeletionMarker
import com.fenrolix.android.prex.webViewBridgeProtocol.types.TableUpdate

/**
 * Infrastructure for handling table delta updates (add/update/delete rows).
 *
 * Tracks the previous snapshot of table data and computes the delta between snapshots,
 * producing [TableUpdate] messages for the frontend.
 */
internal open class TableDeltaResolver<Key, ObjectWS, Value, Partial : PartialUpdate>(
    private val updater: PartialUpdater<ObjectWS, Value, Partial>
) {
    /**
     * Last row seen per key, kept in source form; transform reruns whenever a row is sent in full.
     */
    private val snapshot = mutableMapOf<Key, ObjectWS>()

    /**
     * Resolves delta between old and new snapshot.
     *
     * Compares incoming values against the current snapshot and produces delta operations:
     * - **add**: New keys not present in snapshot
     * - **update**: Changed data for existing keys
     * - **delete**: Keys removed from [newValues] (using "keys not touched" pattern)
     *
     * After processing, [snapshot] is updated to match [newValues].
     *
     * @param newValues New table rows keyed by identifier
     * @return [TableUpdate] with non-empty operation maps, or null if no changes
     */
    fun handleUpdate(newValues: Map<Key, ObjectWS>): TableUpdate<Key, Value, Partial>? {
        // "Keys not touched" pattern: track leftover keys to detect deletions
        val keysNotTouched = snapshot.keys.toMutableSet()
        // Three separate maps, so a key lands in at most one of add, update or delete per call.
        val addData = mutableMapOf<Key, Value>()
        val updateData = mutableMapOf<Key, Partial>()
        val deleteData = mutableMapOf<Key, DeletionMarker>()

        // Process each incoming value
        newValues.forEach { (key, newValue) ->
            keysNotTouched.remove(key)
            // An absent key gives null and skips updatePartially, so new rows fall into the add
            // branch.
            val oldValue = snapshot[key]
            val changedData = oldValue?.let { updater.updatePartially(it, newValue) }

            when {
                // Null covers both a new key and the updater refusing a partial diff, e.g. after a
                // symbol change.
                changedData == null -> {
                    // Key doesn't exist OR structure changed → full sync
                    addData[key] = updater.transform(newValue)
                }
                // An empty partial means identical data; the key then appears in none of the three
                // maps.
                !changedData.isEmpty -> {
                    // Key exists → only changed fields
                    updateData[key] = changedData
                }
                // else: No changes for this key → skip
            }
            // Stored even when unchanged, so the next diff compares against the latest value.
            snapshot[key] = newValue
        }

        // Keys remaining in keysNotTouched were not in newValues → mark for deletion
        keysNotTouched.forEach { key ->
            deleteData[key] = DeletionMarker()
            // keysNotTouched is a separate copy, so removing from snapshot here does not disturb
            // this loop.
            snapshot.remove(key)
        }

        // Return null if no changes, otherwise return TableUpdate with non-empty maps
        return if (addData.isEmpty() && updateData.isEmpty() && deleteData.isEmpty()) {
            // Null means nothing to send, so callers never receive a TableUpdate with all three
            // maps empty.
            null
        } else {
            // Empty maps become null, so only the operations that occurred are present.
            TableUpdate(
                inserts = addData.takeIf { it.isNotEmpty() },
                updates = updateData.takeIf { it.isNotEmpty() },
                deletes = deleteData.takeIf { it.isNotEmpty() }
            )
        }
    }

    /**
     * Updates a single row in the snapshot and returns delta update if changed.
     *
     * Compares new value against the snapshot and produces:
     * - **add**: If key doesn't exist in snapshot
     * - **update**: If key exists and values changed
     * - **null**: If values are identical (no change)
     *
     * After processing, [snapshot] is updated with [newValue].
     *
     * @param key Row key
     * @param newValue New row value
     * @return [TableUpdate] with add or update operation, or null if no changes
     */
    fun handleScalarUpdate(key: Key, newValue: ObjectWS): TableUpdate<Key, Value, Partial>? {
        // This path never produces a delete; rows leave only through handleUpdate or remove.
        val oldValue = snapshot[key]
        val result = when {
            oldValue == null -> {
                // Key doesn't exist → add
                TableUpdate(inserts = mapOf(key to updater.transform(newValue)))
            }
            else -> {
                // Only reached for an existing key, so updatePartially always gets a real old
                // value.
                val changedData = updater.updatePartially(oldValue, newValue)
                when {
                    changedData == null -> {
                        // Structure changed → full sync
                        TableUpdate(inserts = mapOf(key to updater.transform(newValue)))
                    }
                    !changedData.isEmpty -> {
                        // Changed → partial update
                        TableUpdate(updates = mapOf(key to changedData))
                    }
                    else -> {
                        // No change
                        null
                    }
                }
            }
        }
        // Written after the diff, because the comparison needs the previous value.
        snapshot[key] = newValue
        return result
    }

    /**
     * Returns a snapshot of the current table data with optional filtering.
     * Used for initial sync or full data refresh.
     *
     * @param keyFilter Optional filter to include only keys matching the predicate (default: null = all)
     * @param includeDeleteMarkers When true the rows go into the add field; otherwise into the first field of [TableUpdate] (default: false)
     * @return TableUpdate with all filtered rows, or null if no data matches filter
     */
    fun snapshot(
        keyFilter: ((Key) -> Boolean)? = null,
        includeDeleteMarkers: Boolean = false
    ): TableUpdate<Key, Value, Partial>? {
        // Filter rows if predicate provided
        val nonDeletedRows = if (keyFilter != null) {
            // Keys failing the filter are left out of the result but stay in the stored snapshot.
            snapshot.filterKeys(keyFilter)
        } else {
            snapshot
        }

        // Convert WS objects to domain values
        val addData = nonDeletedRows.mapValues { it.value.let(updater::transform) }
            .takeIf { it.isNotEmpty() }
            ?: return null

        return if (includeDeleteMarkers) {
            TableUpdate(null, addData, null, null)
        } else {
            TableUpdate(addData, null, null, null)
        }
    }

    /**
     * Removes a key from the snapshot without generating a delete marker.
     */
    fun remove(key: Key) {
        // A later handleUpdate will not report this key as deleted, and a later value for it comes
        // back as an add.
        snapshot.remove(key)
    }
}
