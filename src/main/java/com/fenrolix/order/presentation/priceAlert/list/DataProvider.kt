package com.fenrolix.order.presentation.priceAlert.list
