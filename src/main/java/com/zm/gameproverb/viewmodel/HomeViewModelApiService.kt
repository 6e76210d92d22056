/*
 * Invoking this object as a function returns a HomeApi built through the shared BaseTokenApi.
 */
package com.zm.gameproverb.viewmodel

import com.mediamain.android.api.HomeApi
import com.zm.gameproverb.http.BaseTokenApi

object HomeViewModelApiService : () -> HomeApi {
    override fun invoke(): HomeApi {
        return BaseTokenApi.getInstance().getApi(HomeApi::class.java,"https://api.example/")
    }
}
