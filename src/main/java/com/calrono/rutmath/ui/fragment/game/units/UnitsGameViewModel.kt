package com.calrono.rutmath.ui.fragment.game.units

import com.calrono.rutmath.util.base.DisposableViewModel

class UnitsGameViewModel : DisposableViewModel()
