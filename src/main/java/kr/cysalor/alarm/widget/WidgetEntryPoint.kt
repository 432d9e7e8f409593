package kr.cysalor.alarm.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.cysalor.alarm.data.GGSdata

// How the widget, which Hilt does not inject, reaches the GGSdata singleton
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun getGGSData(): GGSdata
}
