/*
 * Persists objects as JSON in the app's private files directory, one <name>.json file per name.
 * writeJSON names the file after the object's runtime class, so loadJSON must be given that simple
 * class name, e.g. loadJSON<ConfigData>("ConfigData"). A missing file or any failure while reading
 * yields null.
 */
package kr.cysalor.alarm.data

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

val gDefaultEvents = listOf(16, 36, 76, -75, -35, -15)

/**
 * reified makes T::class.java available at run time, which requires the function to be inline.
 */
inline fun <reified T> Context.loadJSON(filename: String): T? {
  val parentDir = filesDir
  val targetFile = File(parentDir, "$filename.json")

  if (!targetFile.exists()) {
    Log.d("loadJSON", "json file load failed")
    return null
  }
  try {
    val fileInputStream = FileInputStream(targetFile)
    val s = fileInputStream.bufferedReader(Charsets.UTF_8)
                           .use { i ->
                             i.readText()
                           }
    Log.d("loadJSON", "JSON content: $s")
    // Each enum type is registered with a fallback value; for the enums ConfigData uses, that
    // value matches the field default.
    val gson = GsonBuilder()
      .registerTypeAdapter(EventCategories::class.java,
                           EnumDeserializer(EventCategories::class.java, EventCategories.korea))
      .registerTypeAdapter(LanguageCode::class.java,
                           EnumDeserializer(LanguageCode::class.java, LanguageCode.korean))
      .registerTypeAdapter(AQICategories::class.java,
                           EnumDeserializer(AQICategories::class.java, AQICategories.Korea))
      .registerTypeAdapter(TemperatureUnit::class.java,
                           EnumDeserializer(TemperatureUnit::class.java, TemperatureUnit.Celsius))
      .registerTypeAdapter(PMsize::class.java,
                           EnumDeserializer(PMsize::class.java, PMsize.PM2_5))
      .registerTypeAdapter(AirMapStyle::class.java,
                           EnumDeserializer(AirMapStyle::class.java, AirMapStyle.StandardMap))
      .create()
    return gson.fromJson(s, T::class.java)
  } catch (e : Exception) {
    Log.e("loadJSON", "Error loading JSON: $e")
    return null
  }
}

fun Context.deleteJsonFile(filename: String) {
  val parentDir = filesDir
  val targetFile = File(parentDir, "$filename.json")

  if (targetFile.exists()) {
    try {
      targetFile.delete()
    } catch (e: IOException) {
      Log.d("deleteJsonFile", "Cannot delete $filename")
    }
  }
}

fun <T> Context.writeJSON(o : T) {
  // Throws if o is null; a subclass instance is written under its own class name, not the declared
  // type's.
  val classname = o!!::class.java.simpleName
  val parentDir = filesDir
  val targetFile = File(parentDir, "${classname}.json")
  try {
    // Uses plain Gson with no registered adapters, unlike the reader.
    val jsonString = Gson().toJson(o)
    targetFile.writeText(jsonString)
    Log.d("writeJSON", "json file write success")
  } catch (e: IOException) {
    Log.d("writeJSON", "json file write error")
    Log.d("writeJSON", e.toString())
  }
}


/**
 * Keeps only the language of the default locale, so ko_KR becomes Locale("ko"); an empty language
 * falls back to the full default.
 */
fun getPreferredLocale() : Locale {
  val currentLanguage = Locale.getDefault().language
  return if (currentLanguage.isNotEmpty()) {
    Locale(currentLanguage)
  } else {
    Locale.getDefault()
  }
}
