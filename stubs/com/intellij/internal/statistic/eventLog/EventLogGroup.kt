// Stand-in for the IntelliJ Platform's usage statistics group: a logged event prints one line.
package com.intellij.internal.statistic.eventLog

import com.intellij.internal.statistic.eventLog.events.EventField
import com.intellij.internal.statistic.eventLog.events.EventPair
import com.intellij.internal.statistic.eventLog.events.ObjectEventData

class EventLogGroup(val id: String, val version: Int) {
  fun registerVarargEvent(eventId: String, vararg fields: EventField<*>): VarargEventId = VarargEventId(this, eventId, fields.toList())
}

class VarargEventId(private val group: EventLogGroup, val eventId: String, private val fields: List<EventField<*>>) {
  /** Prints "group event {field=value, ...}"; a field that the event did not register fails. */
  fun log(vararg pairs: EventPair<*>) {
    pairs.forEach { require(it.field in fields) { "${it.field.name} is not a field of $eventId" } }
    println("${group.id} $eventId ${ObjectEventData(*pairs)}")
  }
}
