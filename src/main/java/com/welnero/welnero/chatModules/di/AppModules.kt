/*
 * Wires the app's Koin container with shared singletons for schedulers, repository, Gson,
 * disposables and the HTTP stack, where Gson and OkHttp feed Retrofit, which then creates the
 * IApiService. The view-model module and this module are joined into one list.
 */
package com.welnero.welnero.chatModules.di

import com.app.eulogy.data.rest.IApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welnero.welnero.chatModules.repository.Repository
import com.welnero.welnero.chatModules.utils.ApplicationSchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each single keeps one shared instance per container, and get() is resolved by the parameter type
 * the provider declares. For example, provideRetrofit receives the Gson and OkHttpClient
 * singletons.
 */
val otherModules = module {
    single { ApplicationSchedulerProvider() }
    single { provideRepository() }
    single { provideGson() }
    single { provideCompositeDisposable() }
    single { provideLoggingInterceptor() }
    single { provideOkHttpClient(get()) }
    single { provideRetrofit(get(), get()) }
    single { provideApiService(get()) }

}
val viewModelModules = module(definition = ViewModelModules)

// list of all modules for combining
val appModule: List<Module> = listOf(viewModelModules, otherModules)



fun provideGson(): Gson {
    return GsonBuilder()
        .setPrettyPrinting()
        .create()
}

fun provideCompositeDisposable(): CompositeDisposable {
    return CompositeDisposable()
}

fun provideRepository() :Repository{
    return Repository()
}

fun provideLoggingInterceptor():HttpLoggingInterceptor{
    // BODY logs headers plus full request and response bodies.
    return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
}

fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor):OkHttpClient{
    val okHttpClientBuilder = OkHttpClient.Builder()
    okHttpClientBuilder.run {
        // Connects may take 30 seconds, reads 1 minute and writes 2 minutes before the call fails
        // with a timeout.
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(1, TimeUnit.MINUTES)
        writeTimeout(2, TimeUnit.MINUTES)
    }

    return okHttpClientBuilder.build()
}

fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient) = Retrofit.Builder()
    .baseUrl(System.getProperty("welnero.api", "http://127.0.0.1:3000/"))
    .client(okHttpClient)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

fun provideApiService(retrofit: Retrofit): IApiService = retrofit.create(IApiService::class.java)
