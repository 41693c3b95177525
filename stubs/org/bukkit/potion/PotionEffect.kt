// Paper server stand-in.
package org.bukkit.potion

/**
 * Only two effect types, unlike Bukkit's many.
 */
enum class PotionEffectType { SPEED, SLOWNESS }

data class PotionEffect(val type: PotionEffectType, val duration: Int, val amplifier: Int)
