/*
 * Checks that HomeViewModelApiService returns a dynamic proxy that implements HomeApi, which is
 * what Retrofit's create produces for an interface.
 */
package com.zm.gameproverb.viewmodel

import com.mediamain.android.api.HomeApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeViewModelApiServiceTest {
    @Test
    fun handsBackAHomeApiBuiltByRetrofit() {
        val api = HomeViewModelApiService()
        assertTrue(Proxy.isProxyClass(api.javaClass))
        assertTrue(HomeApi::class.java in api.javaClass.interfaces)
    }
}
