// Paper server stand-in.
package org.bukkit.entity

import io.papermc.paper.dialog.Dialog
import net.kyori.adventure.dialog.DialogLike
import org.bukkit.LivingEntity
import org.bukkit.PlayerInventory
import org.bukkit.event.entity.EntityPotionEffectEvent
import org.bukkit.event.entity.EntityPotionEffectEvent.Action
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.plugin.PluginManager
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

class Player(name: String, private val events: PluginManager) : LivingEntity(name) {
    val inventory = PlayerInventory()
    val persistentDataContainer = PersistentDataContainer()
    val potionEffects = mutableMapOf<PotionEffectType, PotionEffect>()
    var dialog: Dialog? = null

    override fun showDialog(dialog: DialogLike) = println("$name <- ${dialog.also { this.dialog = it as Dialog }}")

    fun getPotionEffect(type: PotionEffectType) = potionEffects[type]

    // As in Paper, the event comes first.
    private fun tell(old: PotionEffect?, new: PotionEffect?, action: Action) {
        events.callEvent(EntityPotionEffectEvent(this, old, new, action))
        if (new == null) potionEffects.remove(old!!.type) else potionEffects[new.type] = new
    }

    /**
     * Always replaces the stored effect and returns nothing, while Bukkit returns a boolean and
     * Minecraft may keep a stronger existing effect.
     */
    fun addPotionEffect(effect: PotionEffect) =
        potionEffects[effect.type].let { tell(it, effect, if (it == null) Action.ADDED else Action.CHANGED) }

    fun removePotionEffect(type: PotionEffectType) = potionEffects[type]?.let { tell(it, null, Action.REMOVED) }

    fun clearActivePotionEffects() = potionEffects.values.toList().forEach { tell(it, null, Action.CLEARED) }
}
