package com.calrono.rutmath.ui.fragment.game.normal

import com.calrono.rutmath.util.base.DisposableViewModel

class NormalGameViewModel : DisposableViewModel()
