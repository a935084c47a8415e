// R8-merged helper class: each member calls the library functions it stands for.
package app.core

import org.json.JSONObject

object JsonHelpers {
    /** Puts one value and returns the object's text, checked non-null under the given expression label. */
    @JvmStatic
    fun putJsonString(key: String, value: Any?, label: String, json: JSONObject): String {
        json.put(key, value)
        val text = json.toString()
        AppUtilsKt2.checkNotNullExpressionValue(text, label)
        return text
    }
}
