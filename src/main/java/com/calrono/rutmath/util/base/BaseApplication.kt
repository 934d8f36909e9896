/*
 * On startup, starts Koin with appModule and then makes sure a settings row exists. initDatabase
 * reads all UnlockEntity rows on the io scheduler. For each list it receives, seedDefaultSettings
 * inserts one default row when the list is empty, using uid 100, language "en" and both player
 * nicknames from string resources.
 */
package com.calrono.rutmath.util.base

import android.app.Application
import com.calrono.rutmath.R
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.di.appModule
import model.UnlockEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

abstract class BaseApplication :  Application() {

    /**
     * Resolved lazily from Koin on first access, so it can be used only after startKoin in
     * onCreate has run.
     */
    private val database: AppDatabase by inject()

    private fun initDatabase() {
        database.unlockDao().getAll()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { seedDefaultSettings(it) }
            .subscribe()
    }

    // Inserts the default settings row when nothing is stored yet
    private fun seedDefaultSettings(databaseSettings: List<UnlockEntity>): CompletableSource {
        // An empty list means nothing is stored; a non-empty list, whatever its rows contain,
        // leaves storage untouched.
        return if (databaseSettings.isEmpty()) {
            database.unlockDao().insertAll(
                listOf(
                    UnlockEntity(
                        uid = 100,
                        language = "en",
                        player1Nick = getString(R.string.player1),
                        player2Nick = getString(R.string.player2),
                    )
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BaseApplication)
            modules(appModule)
        }
        initDatabase()
    }

}
