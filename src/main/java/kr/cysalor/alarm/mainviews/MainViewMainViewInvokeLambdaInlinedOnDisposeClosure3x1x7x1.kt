package kr.cysalor.alarm.mainviews

import K.J_2

class MainViewMainViewInvokeLambdaInlinedOnDisposeClosure3x1x7x1(
    internal val mainViewViewModel: MainViewViewModel
) : J_2 {
    override fun dispose() {
        mainViewViewModel.deInitialized()
    }
}
