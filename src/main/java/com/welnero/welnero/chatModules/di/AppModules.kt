package com.welnero.welnero.chatModules.di

import com.welnero.welnero.chatModules.utils.ApplicationSchedulerProvider

import org.koin.dsl.module.module

val otherModules = module {
    single { ApplicationSchedulerProvider() }
    single { provideRepository() }
    single { provideGson() }
    single { provideCompositeDisposable() }
    single { provideLoggingInterceptor() }
    // Each get() resolves by the expected parameter type, so that type must also be declared in a
    // loaded module.
    single { provideOkHttpBuilder(get()) }
    single { provideRetrofit(get(), get()) }
    single { provideApiService(get()) }

}
