/*
 * Declares the Koin dependency graph: one shared Room database plus a factory for each screen's
 * view model, several of which take a dependency from the container through get().
 */
package com.calrono.rutmath.di

import androidx.room.Room
import androidx.lifecycle.ViewModel
import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.ui.fragment.addSubList.AddSubListViewModel
import com.calrono.rutmath.ui.fragment.choosePlayer.ChoosePlayerViewModel
import com.calrono.rutmath.ui.fragment.divisibilityList.DivisibilityListViewModel
import com.calrono.rutmath.ui.fragment.game.battle.BattleFragmentViewModel
import com.calrono.rutmath.ui.fragment.game.divisibility.DivisibilityGameViewModel
import com.calrono.rutmath.ui.fragment.game.normal.NormalGameViewModel
import com.calrono.rutmath.ui.fragment.game.table.TableGameViewModel
import com.calrono.rutmath.ui.fragment.game.units.UnitsGameViewModel
import com.calrono.rutmath.ui.fragment.mulDivList.MulDivListViewModel
import com.calrono.rutmath.ui.fragment.unitsList.UnitsListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    // single builds the database once per Koin start, so every consumer shares one Room instance
    // backed by "rutmath.db".
    single {
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "rutmath.db"
        ).build()
    }

    // factory creates a new view model on each request; get() resolves the constructor argument by
    // its type, and bind also registers the definition under ViewModel.
    factory { AddSubListViewModel(get()) } bind ViewModel::class
    factory { MulDivListViewModel(get()) } bind ViewModel::class
    factory { DivisibilityListViewModel(get()) } bind ViewModel::class
    factory { UnitsListViewModel(get()) } bind ViewModel::class

    // These game view models take no constructor arguments, so they need nothing from the
    // container.
    factory { NormalGameViewModel() } bind ViewModel::class
    factory { DivisibilityGameViewModel() } bind ViewModel::class
    factory { TableGameViewModel() } bind ViewModel::class
    factory { UnitsGameViewModel() } bind ViewModel::class
    factory { BattleFragmentViewModel(get()) } bind ViewModel::class

    factory { ChoosePlayerViewModel(get()) } bind ViewModel::class
}
