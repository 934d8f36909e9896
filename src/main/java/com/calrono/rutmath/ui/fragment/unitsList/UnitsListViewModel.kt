package com.calrono.rutmath.ui.fragment.unitsList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.util.base.DisposableViewModel

class UnitsListViewModel(private val database: AppDatabase) : DisposableViewModel()
