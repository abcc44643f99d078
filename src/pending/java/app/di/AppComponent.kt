/*
 * Component interface for GwjApp that hands out builders for ApplicationInjector and
 * RepositoryWorker. Its Builder must receive the Application before build().
 */
package app.di

import android.app.Application
import dagger.android.AndroidInjector
import pl.lanvovio.dietandtraining.GwjApp
import worker.RepositoryWorker

interface AppComponent : AndroidInjector<GwjApp> {

    fun injectorBuilder(): ApplicationInjector.Builder

    fun workerBuilder(): RepositoryWorker.Builder

    interface Builder {

        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
