// A caller of the inline completion details fields: builds one details event from the command line and logs it.
package example

import com.intellij.codeInsight.inline.completion.editor.InlineCompletionEditorType
import com.intellij.codeInsight.inline.completion.logs.InlineCompletionUsageTracker
import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.internal.statistic.eventLog.events.ObjectEventData
import com.intellij.lang.Language
import com.intellij.ml.llm.completion.cloud.logs.*

private val DETAILS = EventLogGroup("llm.inline.completion", 1).registerVarargEvent(
  "details", REQUEST_ID, SESSION_DURATION, FINISH_TYPE, INSERTED_TEXT, PREFIX, SUFFIX, OFFSET_START, OFFSET_END,
  FILE_NAME, FILE_EXTENSION, LANGUAGE_ID, EDITOR_TYPE, CONTEXT_ITEMS,
)

/**
 * Arguments: request id, duration in ms, finish type, file name, language, prefix, inserted text,
 * suffix, then one context item per argument as type:filepath:content. The inserted text starts
 * where the prefix ends.
 */
fun main(args: Array<String>) {
  val (requestId, duration, finishType, fileName, language) = args
  val (prefix, insertedText, suffix) = args.drop(5)
  DETAILS.log(
    REQUEST_ID.with(requestId),
    SESSION_DURATION.with(duration.toLong()),
    FINISH_TYPE.with(InlineCompletionUsageTracker.ShownEvents.FinishType.valueOf(finishType)),
    INSERTED_TEXT.with(insertedText),
    PREFIX.with(prefix),
    SUFFIX.with(suffix),
    OFFSET_START.with(prefix.length),
    OFFSET_END.with(prefix.length + insertedText.length),
    FILE_NAME.with(fileName),
    FILE_EXTENSION.with(fileName.substringAfterLast('.')),
    LANGUAGE_ID.with(Language(language)),
    EDITOR_TYPE.with(InlineCompletionEditorType.MAIN_EDITOR),
    CONTEXT_ITEMS.with(args.drop(8).map {
      val (type, filepath, content) = it.split(':', limit = 3)
      ObjectEventData(CONTEXT_ITEM_TYPE.with(type), CONTEXT_ITEM_FILEPATH.with(filepath), CONTEXT_ITEM_CONTENT.with(content),
                      CONTEXT_ITEM_CONTENT_HASH.with(content.hashCode()))
    }),
  )
}
