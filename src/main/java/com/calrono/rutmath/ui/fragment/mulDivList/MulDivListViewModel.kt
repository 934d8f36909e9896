package com.calrono.rutmath.ui.fragment.mulDivList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.util.base.DisposableViewModel

class MulDivListViewModel(private val database: AppDatabase) : DisposableViewModel()
