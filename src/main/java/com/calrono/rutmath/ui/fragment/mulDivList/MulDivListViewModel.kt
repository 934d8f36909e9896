/*
 * Builds the list's tiles by passing tiles multiply, divide and their mix with difficulties 1..5.
 */
package com.calrono.rutmath.ui.fragment.mulDivList

import com.calrono.rutmath.data.AppDatabase
import com.calrono.rutmath.data.model.Operation
import com.calrono.rutmath.ui.fragment.exerciseList.ExerciseListViewModel

class MulDivListViewModel(database: AppDatabase) : ExerciseListViewModel(
    database, tiles(listOf(Operation.MULTIPLY, Operation.DIVIDE, Operation.MULTIPLY_DIVIDE), 1..5)
)
