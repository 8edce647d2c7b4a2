package com.intellij.ml.llm.core.statistics.llmc

import com.intellij.internal.statistic.eventLog.events.StringEventField

/**
 * What an LLM private data field holds.
 */
enum class LlmFieldKind { CODE }

/**
 * A string field of the request's private data; it carries the kind of what it holds.
 */
class RequestPrivateData(name: String, val kind: LlmFieldKind) : StringEventField(name)

/**
 * A string field of private data taken from a file; it carries the kind of what it holds.
 */
class CheckedFilePrivateData(name: String, val kind: LlmFieldKind) : StringEventField(name)
