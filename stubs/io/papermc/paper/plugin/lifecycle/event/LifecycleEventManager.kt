// Paper server stand-in.
package io.papermc.paper.plugin.lifecycle.event

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEventType

class LifecycleEventManager<O> : ArrayList<Pair<LifecycleEventType, (Any) -> Unit>>() {
    @Suppress("UNCHECKED_CAST")
    fun <E> registerEventHandler(type: LifecycleEventType, handler: (E) -> Unit) = add(type to handler as (Any) -> Unit)

    /**
     * This has no Paper counterpart; serve calls it to deliver events.
     */
    fun fire(type: LifecycleEventType, event: Any) = filter { it.first == type }.forEach { it.second(event) }
}
