/*
 * Holds one SwitchingProvider for each index from 0 to 18, each tied to the singleton container
 * and to this component. It also builds the API wrapper used at this scope.
 */
package app.di

import androidx.lifecycle.c1
import app.api.ApiService
import app.api.ServiceCallWrapper
import retrofit2.Retrofit

class ViewModelComponent(
    val container: SingletonComponent,
    componentHolder: ComponentHolder,
    val owner: c1
) : xb.c_2, zb.a_2 {

    /**
     * SwitchingProvider selects what to build from the index alone, so the field names do not
     * decide what each provider returns.
     */
    val authEventManager = SwitchingProvider(container, this, 0)
    val userPreferences = SwitchingProvider(container, this, 1)
    val retrofitProvider = SwitchingProvider(container, this, 2)
    val okHttpClientProvider = SwitchingProvider(container, this, 3)
    val authInterceptorProvider = SwitchingProvider(container, this, 4)
    val contextProvider = SwitchingProvider(container, this, 5)
    val apiHelperProvider = SwitchingProvider(container, this, 6)
    val resourcesProvider = SwitchingProvider(container, this, 7)
    val socketProvider = SwitchingProvider(container, this, 8)
    val remoteServiceProvider = SwitchingProvider(container, this, 9)
    val versionProvider = SwitchingProvider(container, this, 10)
    val dependencyProviderEleven = SwitchingProvider(container, this, 11)
    val dependencyProviderTwelve = SwitchingProvider(container, this, 12)
    val dependencyProviderThirteen = SwitchingProvider(container, this, 13)
    val dependencyProviderFourteen = SwitchingProvider(container, this, 14)
    val dependencyProviderFifteen = SwitchingProvider(container, this, 15)
    val dependencyProviderSixteen = SwitchingProvider(container, this, 16)
    val dependencyProviderSeventeen = SwitchingProvider(container, this, 17)
    val dependencyProviderEighteen = SwitchingProvider(container, this, 18)


    /**
     * Makes a new ServiceCallWrapper on every call. It takes the Retrofit from
     * container.chatDetailFactory, and Retrofit's create generates the ApiService implementation.
     */
    fun createRepository(): ServiceCallWrapper {
        val retrofit = container.chatDetailFactory.get() as Retrofit
        return ServiceCallWrapper(
            apiService = retrofit.create(ApiService::class.java)
        )
    }
}
