package com.fenrolix.android.prex.webViewBridgeProtocol.types

/**
 * Deletes are not checked, so an update holding only deletes counts as empty, even after
 * filtering.
 */
fun TableUpdate<*, *, *>.isNotEmpty(): Boolean =
  !snapshot.isNullOrEmpty() || !inserts.isNullOrEmpty() || !updates.isNullOrEmpty()

/**
 * Returns filtered [TableUpdate] with all keys matching [predicate].
 * Parts left empty after filtering become null.
 */
fun <K, D, U> TableUpdate<K, D, U>.filter(predicate: (K) -> Boolean): TableUpdate<K, D, U> {
  return TableUpdate(
    snapshot = snapshot?.filterKeys(predicate).let { if (it.isNullOrEmpty()) null else it },
    inserts = inserts?.filterKeys(predicate).let { if (it.isNullOrEmpty()) null else it },
    updates = updates?.filterKeys(predicate).let { if (it.isNullOrEmpty()) null else it },
    deletes = deletes?.filterKeys(predicate).let { if (it.isNullOrEmpty()) null else it },
  )
}
