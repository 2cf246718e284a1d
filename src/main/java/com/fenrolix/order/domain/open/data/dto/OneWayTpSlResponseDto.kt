/*
 * Models a response holding at most one trigger order and its timestamp; every field is nullable,
 * so toVO supplies the defaults.
 */
package com.fenrolix.order.domain.open.data.dto

data class OneWayTpSlResponseDto(
    val order:OrderItem?,
    val timestamp:String?
){
    data class OrderItem(
        val orderId:String?,
        val symbol:String?,
        val slot:Int?,
        val leverage:Int?,
        val side:String?,
        val amount:String?,
        val size:String?,
        val action:String?,
        val triggerPrice:String?,
        val triggerDirection:String?,
    )
}
