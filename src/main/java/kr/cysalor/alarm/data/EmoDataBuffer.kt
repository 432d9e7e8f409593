package kr.cysalor.alarm.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

// Two cards: the shown one (currentIndex) and the one being filled (nextEmoData); next() swaps them
class EmoDataBuffer(first: EmoData, second: EmoData) {
  private val data = arrayOf(first, second)
  var currentIndex by mutableIntStateOf(0)
    private set

  val nextEmoData: EmoData
    get() = data[1 - currentIndex]

  fun getCurrentEmoData(): EmoData = data[currentIndex]

  fun getEmoData(index: Int): EmoData = data[index]

  fun next() {
    currentIndex = 1 - currentIndex
  }
}
