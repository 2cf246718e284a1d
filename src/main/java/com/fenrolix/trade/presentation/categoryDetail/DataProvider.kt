package com.fenrolix.trade.presentation.categoryDetail
