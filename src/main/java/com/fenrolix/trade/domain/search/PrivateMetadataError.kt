package com.fenrolix.trade.domain.search

import com.fenrolix.core.Logger

/**
 * 메타데이터 호출 실패는 ErrorAction 대신 로깅만 한다.
 */
internal fun logPrivateMetadataError(e: Throwable) {
    // Nothing is emitted. A null message is logged as the text "null".
    Logger.w("Search", "requestPrivateMetadata exception ${e.message}")
}
