// Stand-in for the IntelliJ Platform's usage statistics fields (EventFields and the field types).
package com.intellij.internal.statistic.eventLog.events

import com.intellij.lang.Language

abstract class EventField<T> {
  abstract val name: String

  fun with(data: T): EventPair<T> = EventPair(this, data)
}

abstract class PrimitiveEventField<T> : EventField<T>()

open class StringEventField(override val name: String) : PrimitiveEventField<String>()
class IntEventField(override val name: String) : PrimitiveEventField<Int>()
class LongEventField(override val name: String) : PrimitiveEventField<Long>()
class EnumEventField<T : Enum<*>>(override val name: String) : PrimitiveEventField<T>()
class ObjectListEventField(override val name: String, vararg val fields: EventField<*>) : EventField<List<ObjectEventData>>()

class EventPair<T>(val field: EventField<T>, val data: T)

class ObjectEventData(vararg val pairs: EventPair<*>) {
  override fun toString(): String = pairs.joinToString(", ", "{", "}") { "${it.field.name}=${it.data}" }
}

object EventFields {
  @JvmField val AnonymizedId: StringEventField = StringEventField("anonymous_id")
  @JvmField val Language: PrimitiveEventField<Language> = object : PrimitiveEventField<Language>() {
    override val name: String = "lang"
  }

  @JvmStatic fun Int(name: String): IntEventField = IntEventField(name)
  @JvmStatic fun Long(name: String, @Suppress("UNUSED_PARAMETER") description: String?): LongEventField = LongEventField(name)
  inline fun <reified T : Enum<*>> Enum(name: String): EnumEventField<T> = EnumEventField(name)

  /** The rule checks values on the statistics server; here the value is logged as given. */
  @JvmStatic fun StringValidatedByCustomRule(name: String, @Suppress("UNUSED_PARAMETER") ruleClass: Class<*>): StringEventField = StringEventField(name)
  /**
   * In this stub the regexp is dropped and any value is logged; in the platform the field carries
   * the regexp as its validation rule.
   */
  @JvmStatic fun StringValidatedByInlineRegexp(name: String, @Suppress("UNUSED_PARAMETER") regexp: String): StringEventField = StringEventField(name)
}
