package kr.cysalor.alarm.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

// Two cards: the shown one (currentIndex) and the one being filled (nextEmoData); next() swaps them.
// The first fill of an empty buffer is shown as it is: EmoView doesn't follow its first index change.
class EmoDataBuffer(first: EmoData, second: EmoData) {
  private val data = arrayOf(first, second)
  private var empty = first == EmoData() && second == EmoData()
  var currentIndex by mutableIntStateOf(0)
    private set

  val nextEmoData: EmoData
    get() = data[if (empty) currentIndex else 1 - currentIndex]

  fun getCurrentEmoData(): EmoData = data[currentIndex]

  fun getEmoData(index: Int): EmoData = data[index]

  fun next() {
    if (empty) empty = false else currentIndex = 1 - currentIndex
  }
}
