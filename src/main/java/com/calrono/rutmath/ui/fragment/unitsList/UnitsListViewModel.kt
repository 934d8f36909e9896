package com.calrono.rutmath.ui.fragment.unitsList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListViewModel

/**
 * Difficulties 1..10 over the list, three levels per kind as UnitsViewHolder titles them: time
 * 1..3, length 4..6, weight 7..9, and 10 mixes all kinds (surface among them).
 */
class UnitsListViewModel(database: AppDatabase) : ExerciseListViewModel(
    database,
    (1..10).map { difficulty ->
        listOf(Operation.UNITS_TIME, Operation.UNITS_LENGTH, Operation.UNITS_WEIGHT)
            .getOrElse((difficulty - 1) / 3) { Operation.UNITS_ALL } to difficulty
    }
)
