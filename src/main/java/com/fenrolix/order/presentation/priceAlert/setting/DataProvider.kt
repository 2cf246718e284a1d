package com.fenrolix.order.presentation.priceAlert.setting
