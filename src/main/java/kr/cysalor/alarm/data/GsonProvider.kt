package kr.cysalor.alarm.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

// The Gson that reads the server's answers; an unknown event category falls back to korea
object GsonProvider {
  val gson: Gson = GsonBuilder()
    .registerTypeAdapter(EventCategories::class.java,
                         EnumDeserializer(EventCategories::class.java, EventCategories.korea))
    .create()
}

// Reads a JSON file bundled in the app's assets
fun <T> loadJson(context: Context, fileName: String, type: TypeToken<T>): T =
  context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { GsonProvider.gson.fromJson(it, type) }
