// Paper server stand-in.
package org.bukkit.persistence

import kotlin.reflect.KClass
import org.bukkit.NamespacedKey

object PersistentDataType {
    val BOOLEAN = Boolean::class
}

class PersistentDataContainer : HashMap<NamespacedKey, Any>() {
    fun <C : Any> set(key: NamespacedKey, type: KClass<C>, value: C) = put(key, value)

    /**
     * Mismatched types throw ClassCastException; Bukkit throws IllegalArgumentException.
     */
    fun <C : Any> get(key: NamespacedKey, type: KClass<C>): C? = type.javaObjectType.cast(get(key))
}
