package com.calrono.rutmath.ui.fragment.divisibilityList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListViewModel

/**
 * Difficulties 1..10, as DivisibilityGameViewModel generates them.
 */
class DivisibilityListViewModel(database: AppDatabase) :
    ExerciseListViewModel(database, tiles(listOf(Operation.DIVISIBILITY), 1..10))
