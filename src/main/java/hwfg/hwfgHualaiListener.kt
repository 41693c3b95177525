/*
 * Turns a right-click with a GOLDEN_DANDELION into a timed speed boost and marks the player with a
 * boolean in their persistent data. While that mark is set, each kill extends the boost by three
 * seconds. The mark is cleared when the player dies, or when the speed effect is removed, cleared
 * or changed by something other than this class. The shared isRemovingHualai flag tells
 * onEffectEnd to ignore the remove-and-re-add done in killer.
 */
package hwfg

import org.bukkit.Material
import org.bukkit.NamespacedKey
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.block.Action
import org.bukkit.event.entity.EntityDeathEvent
import org.bukkit.event.entity.EntityPotionEffectEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.persistence.PersistentDataType
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

class hwfgHualaiListener : Listener {
    val hualaiKey = NamespacedKey("hwfg_effects", "is_hualai")

    /**
     * This is true only while killer swaps the speed effect, so the potion events fired
     * synchronously by that swap do not clear the mark.
     */
    var isRemovingHualai = false

    @EventHandler
    fun hualai(event: PlayerInteractEvent) {

        if (event.action != Action.RIGHT_CLICK_AIR && event.action != Action.RIGHT_CLICK_BLOCK) return

        // Events without a hand are skipped, and the held item is read from whichever hand fired
        // the event.
        val hand = event.hand ?: return

        val item = event.player.inventory.getItem(hand)

        if (item.type == Material.GOLDEN_DANDELION) {
            val player = event.player
            player.sendRichMessage("<green>外骨骼启动！")

            // 400 ticks is 20 seconds; amplifier 4 is Speed V, the level onEffectEnd checks for.
            val hualaiEffect = PotionEffect(PotionEffectType.SPEED, 400, 4)
            player.addPotionEffect(hualaiEffect)

            player.persistentDataContainer.set(hualaiKey, PersistentDataType.BOOLEAN, true)

            item.amount -= 1
            // Cancelling the event stops the item's default use once one has been consumed.
            event.isCancelled = true
        }
    }

    @EventHandler
    fun killer(event: EntityDeathEvent) {
        // A dying player loses the mark before the killer check runs.
        if (event.entity is Player) {
            (event.entity as Player).persistentDataContainer.remove(hualaiKey)
        }
        val player = event.entity.killer ?: return

        if (player.persistentDataContainer.get(hualaiKey, PersistentDataType.BOOLEAN) == true) {

            val oldEffect = player.getPotionEffect(PotionEffectType.SPEED) ?: return

            // Adds 60 ticks to the remaining time, so 250 ticks left becomes 310.
            val newEffect = PotionEffect(PotionEffectType.SPEED, oldEffect.duration + 60, 4)

            isRemovingHualai = true

            player.removePotionEffect(PotionEffectType.SPEED)
            player.addPotionEffect(newEffect)

            isRemovingHualai = false
        }
    }

    @EventHandler
    fun onEffectEnd(event: EntityPotionEffectEvent) {
        val player = event.entity as? Player ?: return
        // 适配所有状态下属性对象获取,防崩
        val type = event.oldEffect?.type ?: event.newEffect?.type ?: return
        if (type != PotionEffectType.SPEED) return

        // 状态锁 过滤自己的属性操作
        if (isRemovingHualai) return

        val isHualaiActive = player.persistentDataContainer.get(hualaiKey, PersistentDataType.BOOLEAN) ?: false
        if (!isHualaiActive) return
        val action = event.action
        // 属性被彻底移除
        if (action == EntityPotionEffectEvent.Action.REMOVED && event.newEffect == null) {
            val currentEffect = player.getPotionEffect(PotionEffectType.SPEED)
            // The mark stays only if another Speed V effect, different from the one just removed,
            // is still active.
            if (currentEffect == null || currentEffect == event.oldEffect || currentEffect.amplifier != 4) {
                player.persistentDataContainer.remove(hualaiKey)
            }
        }

        else if (action == EntityPotionEffectEvent.Action.CLEARED) {
            player.persistentDataContainer.remove(hualaiKey)
        }

        else if (action == EntityPotionEffectEvent.Action.CHANGED) {
            val newEffect = event.newEffect
            if (newEffect == null ||
                newEffect.type != PotionEffectType.SPEED ||
                newEffect.amplifier != 4) {
                player.persistentDataContainer.remove(hualaiKey)
            }
        }
    }
}
