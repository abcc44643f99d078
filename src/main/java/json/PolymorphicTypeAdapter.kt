/*
 * Writes any object as a wrapper that holds its runtime class name and its serialized fields.
 * Reads such a wrapper back into the named class, provided that class fits the requested type.
 */
package json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PolymorphicTypeAdapter : JsonSerializer<Any>, JsonDeserializer<Any> {

    @Throws(JsonParseException::class)
    private fun loadClass(className: String): Class<*> {
        return try {
            // Passing false loads the class without running its static initializers, and a missing
            // class becomes a JsonParseException.
            Class.forName(className, false, PolymorphicTypeAdapter::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject

        // A missing CLASSNAME fails this cast before any class is loaded.
        val typeName = (jsonObject.get("CLASSNAME") as JsonPrimitive).asString
        val objectClass = loadClass(typeName)
        val expectedClass = TypeToken.get(type).rawType
        // With a requested type of Animal, a CLASSNAME naming a Dog subclass passes, while
        // java.lang.String is rejected.
        if (!expectedClass.isAssignableFrom(objectClass)) {
            throw JsonParseException("$typeName is not a subtype of ${expectedClass.name}")
        }

        return jsonDeserializationContext.deserialize<Any>(jsonObject.get("DATA"), objectClass)
    }

    override fun serialize(
        jsonElement: Any,
        type: Type,
        jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        // For a Dog, the result is {"CLASSNAME":"<package>.Dog","DATA":{...fields...}}.
        jsonObject.addProperty("CLASSNAME", jsonElement.javaClass.name)
        jsonObject.add("DATA", jsonSerializationContext.serialize(jsonElement))
        return jsonObject
    }
}
