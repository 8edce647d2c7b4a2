// Stand-in for the IntelliJ Platform's InlineCompletionUsageTracker.ShownEvents.FinishType.
package com.intellij.codeInsight.inline.completion.logs

object InlineCompletionUsageTracker {
  object ShownEvents {
    enum class FinishType { SELECTED, TYPED, ESCAPE_PRESSED, INVALIDATED, EMPTY, ERROR, OTHER }
  }
}
