/*
 * Subclasses Gson's TypeToken so the BestSimpleSensorData type stays readable at runtime for Gson.
 */
package kr.cysalor.alarm.mainviews

import com.google.gson.reflect.TypeToken
import kr.cysalor.alarm.data.BestSimpleSensorData

class GraphAndTitleViewViewModelMockupBestSimpleSensorDataBestSimpleSensorDataClosure : TypeToken<BestSimpleSensorData>()
