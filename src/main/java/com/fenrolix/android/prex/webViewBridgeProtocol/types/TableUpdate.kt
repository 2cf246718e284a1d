/*
 * Generic table delta with four optional keyed maps: snapshot and inserts hold full D rows,
 * updates hold U partial rows, deletes hold DeletionMarker entries.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.types

import com.google.gson.annotations.SerializedName

data class TableUpdate<K, D, U>(
    @SerializedName("s") val snapshot: Map<K, D>? = null,
    @SerializedName("i") val inserts: Map<K, D>? = null,
    @SerializedName("u") val updates: Map<K, U>? = null,
    @SerializedName("d") val deletes: Map<K, DeletionMarker>? = null,
)
