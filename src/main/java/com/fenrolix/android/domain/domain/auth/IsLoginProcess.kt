package com.fenrolix.android.domain.domain.auth

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
interface IsLoginProcess
