/*
 * Matches the string exactly, case-sensitively, against AdhocPublicVO entry names, else returns
 * Unknown.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.adhoc.AdhocPublicVO

fun String.toVO(): AdhocPublicVO {
    return AdhocPublicVO.entries.firstOrNull { it.name == this } ?: AdhocPublicVO.Unknown
}
