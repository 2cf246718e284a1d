package com.fenrolix.trade.presentation.search
