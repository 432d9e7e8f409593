package kr.cysalor.alarm.mainviews

import J5.E
import androidx.lifecycle.e_2
import androidx.lifecycle.p_2
import androidx.lifecycle.u_2

internal class MainViewMainViewClosure3x1x4(
    private val lifecycle: p_2,
    private val mainViewViewModel: MainViewViewModel
) : suspend (E) -> Unit {

    override suspend fun invoke(scope: E) {
        lifecycle.a(object : e_2 {
            override fun onStart(owner: u_2) {
                mainViewViewModel.bFirstOperation.value = true
                println("foreground come back")
            }
        })
    }
}
