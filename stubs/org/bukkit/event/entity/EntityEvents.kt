// Paper server stand-in.
package org.bukkit.event.entity

import org.bukkit.LivingEntity
import org.bukkit.potion.PotionEffect

class EntityDeathEvent(val entity: LivingEntity)

/**
 * Not cancellable here, unlike Bukkit's version.
 */
class EntityPotionEffectEvent(val entity: LivingEntity, val oldEffect: PotionEffect?, val newEffect: PotionEffect?, val action: Action) {
    enum class Action { ADDED, CHANGED, CLEARED, REMOVED }
}
