package com.calrono.rutmath.ui.fragment.game.battle

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.util.base.DisposableViewModel

class BattleFragmentViewModel(private val database: AppDatabase) : DisposableViewModel()
