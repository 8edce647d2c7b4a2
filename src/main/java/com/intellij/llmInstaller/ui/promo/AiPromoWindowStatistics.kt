/*
 * Registers the usage-event group of the AI promo window and logs into it through a small sink.
 * The object declares the group's fields and five events. The sink gives one method per event, so
 * the window's code never builds event data itself. Events are logged as soon as the window calls
 * the sink, in whatever order that happens.
 */
package com.intellij.llmInstaller.ui.promo

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.EventFields

internal object AiPromoWindowStatistics {
  enum class Section { Local, Cloud }
  enum class SectionButtonType { LocalConfigure, CloudEnable }

  private val GROUP = EventLogGroup("ai.promo.window", 1)
  val SECTION = EventFields.Enum<Section>("section")
  val BUTTON = EventFields.Enum<SectionButtonType>("button")
  /**
   * Only ids made of word characters pass this field's regexp check.
   */
  val SLIDE_ID = EventFields.StringValidatedByInlineRegexp("slide_id", "\\w+")

  val WINDOW_SHOWN = GROUP.registerVarargEvent("window.shown")
  val WINDOW_CLOSED = GROUP.registerVarargEvent("window.closed")
  val SLIDE_SHOWN = GROUP.registerVarargEvent("slide.shown", SLIDE_ID)
  val SECTION_SELECTED = GROUP.registerVarargEvent("section.selected", SECTION)
  val BUTTON_CLICKED = GROUP.registerVarargEvent("button.clicked", BUTTON)
}

/** Logs what happens in one promo window as usage events. */
internal class AiPromoWindowStatisticsSink {
  fun windowShown() = AiPromoWindowStatistics.WINDOW_SHOWN.log()
  fun windowClosed() = AiPromoWindowStatistics.WINDOW_CLOSED.log()
  /**
   * Logs the slide's id, not its text.
   */
  fun slideShown(slide: SlideInfo) = AiPromoWindowStatistics.SLIDE_SHOWN.log(AiPromoWindowStatistics.SLIDE_ID.with(slide.id))

  fun sectionSelected(section: AiPromoWindowStatistics.Section) =
    AiPromoWindowStatistics.SECTION_SELECTED.log(AiPromoWindowStatistics.SECTION.with(section))

  fun buttonClicked(button: AiPromoWindowStatistics.SectionButtonType) =
    AiPromoWindowStatistics.BUTTON_CLICKED.log(AiPromoWindowStatistics.BUTTON.with(button))
}
