/*
 * Sealed base class that the per-variant alert payload DTOs extend.
 */
package com.fenrolix.order.domain.alert.data.dto

sealed class AlertDto
