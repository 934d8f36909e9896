package com.calrono.rutmath.ui.fragment.addSubList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.util.base.DisposableViewModel

class AddSubListViewModel(private val database: AppDatabase) : DisposableViewModel()
