/*
 * Declares top-level statistics event fields that describe one inline completion request: its id,
 * duration and finish kind, the inserted text, prefix and suffix with offsets, file and editor
 * details, and a list of context items. Ordinary values use EventFields factories. Code-bearing
 * values are wrapped in RequestPrivateData or CheckedFilePrivateData tagged LlmFieldKind.CODE. The
 * context item fields are grouped into one object-list field.
 */
package com.intellij.ml.llm.completion.cloud.logs

import com.intellij.codeInsight.inline.completion.editor.InlineCompletionEditorType
import com.intellij.codeInsight.inline.completion.logs.InlineCompletionUsageTracker
import com.intellij.internal.statistic.collectors.fus.fileTypes.FileExtensionValidationRule
import com.intellij.internal.statistic.eventLog.events.EnumEventField
import com.intellij.internal.statistic.eventLog.events.EventFields
import com.intellij.internal.statistic.eventLog.events.IntEventField
import com.intellij.internal.statistic.eventLog.events.LongEventField
import com.intellij.internal.statistic.eventLog.events.ObjectListEventField
import com.intellij.internal.statistic.eventLog.events.PrimitiveEventField
import com.intellij.internal.statistic.eventLog.events.StringEventField
import com.intellij.lang.Language
import com.intellij.ml.llm.core.statistics.llmc.CheckedFilePrivateData
import com.intellij.ml.llm.core.statistics.llmc.LlmFieldKind
import com.intellij.ml.llm.core.statistics.llmc.RequestPrivateData

/**
 * Event fields for logging details of inline code completion.
 */
val REQUEST_ID: PrimitiveEventField<String> = EventFields.AnonymizedId
/**
 * The description gives the unit as milliseconds, measured from the start of the request until it
 * finishes.
 */
val SESSION_DURATION: LongEventField = EventFields.Long("session_duration", "Time (ms) from the start of the request until finish")
/**
 * Logged values are limited to the FinishType constants of
 * InlineCompletionUsageTracker.ShownEvents.
 */
val FINISH_TYPE: EnumEventField<InlineCompletionUsageTracker.ShownEvents.FinishType> = EventFields.Enum<InlineCompletionUsageTracker.ShownEvents.FinishType>("finish_type")

val INSERTED_TEXT: RequestPrivateData = RequestPrivateData("insertedText", LlmFieldKind.CODE)


val PREFIX: CheckedFilePrivateData = CheckedFilePrivateData("prefix", LlmFieldKind.CODE)
val SUFFIX: CheckedFilePrivateData = CheckedFilePrivateData("suffix", LlmFieldKind.CODE)
/**
 * The offsets are plain ints, unlike the CODE-kind prefix and suffix fields above.
 */
val OFFSET_START: IntEventField = EventFields.Int("offsetStart")
val OFFSET_END: IntEventField = EventFields.Int("offsetEnd")

val FILE_NAME: RequestPrivateData = RequestPrivateData("filename", LlmFieldKind.CODE)
/**
 * Only the extension goes through FileExtensionValidationRule; the full file name is the CODE-kind
 * FILE_NAME.
 */
val FILE_EXTENSION: StringEventField = EventFields.StringValidatedByCustomRule("extension", FileExtensionValidationRule::class.java)
val LANGUAGE_ID: PrimitiveEventField<Language> = EventFields.Language

val EDITOR_TYPE: EnumEventField<InlineCompletionEditorType> = EventFields.Enum<InlineCompletionEditorType>("editor_type")

val CONTEXT_ITEM_TYPE: RequestPrivateData = RequestPrivateData("type", LlmFieldKind.CODE)
val CONTEXT_ITEM_FILEPATH: RequestPrivateData = RequestPrivateData("filepath", LlmFieldKind.CODE)
val CONTEXT_ITEM_CONTENT: CheckedFilePrivateData = CheckedFilePrivateData("content", LlmFieldKind.CODE)
/**
 * The hash is a plain int, logged apart from the CODE-kind content field.
 */
val CONTEXT_ITEM_CONTENT_HASH: IntEventField = EventFields.Int("content_hash")
/**
 * Each entry in "items" holds the four context item fields as one object.
 */
val CONTEXT_ITEMS: ObjectListEventField = ObjectListEventField("items", CONTEXT_ITEM_TYPE, CONTEXT_ITEM_FILEPATH, CONTEXT_ITEM_CONTENT, CONTEXT_ITEM_CONTENT_HASH)
