package com.calrono.rutmath.ui.fragment.divisibilityList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.util.base.DisposableViewModel

class DivisibilityListViewModel(private val database: AppDatabase) : DisposableViewModel()
