package kr.cysalor.alarm.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

// An unknown or missing enum name in a saved JSON file falls back to the default
class EnumDeserializer<E : Enum<E>>(private val cls: Class<E>, private val default: E) : JsonDeserializer<E> {
  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): E {
    val name = if (json == null || json.isJsonNull) null else json.asString
    return cls.enumConstants?.firstOrNull { it.name == name } ?: default
  }
}
