package common.outline.generated.support

import android.os.Bundle

object Outline {
    /** A map from value, key pairs: linkedMapOf("home", "page") maps "page" to "home". */
    @JvmStatic
    fun linkedMapOf(vararg valuesAndKeys: Any?): LinkedHashMap<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        // Pairs are read as value then key; an odd argument count throws at i + 1, and a repeated
        // key keeps its last value.
        for (i in valuesAndKeys.indices step 2) map[valuesAndKeys[i + 1]] = valuesAndKeys[i]
        return map
    }

    @JvmStatic
    fun builderOf(text: String) = StringBuilder(text)

    /** A bundle from key, value pairs. */
    @JvmStatic
    fun bundleOf(vararg keysAndValues: String?) = Bundle().apply {
        // Unlike linkedMapOf, the key comes first here; an odd count throws too.
        for (i in keysAndValues.indices step 2) putString(keysAndValues[i], keysAndValues[i + 1])
    }
}
