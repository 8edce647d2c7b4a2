/*
 * Runs example.main with a request id, duration, finish type, file name, language, prefix,
 * inserted text, suffix and TYPE:path:content items, then checks the one details line printed.
 */
package com.intellij.ml.llm.completion.cloud.logs

import com.intellij.llmInstaller.captureOut
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class InlineCompletionDetailsTest {
  @Test
  fun `a details event logs every field and the four fields of each context item`() {
    val out = captureOut {
      example.main(arrayOf("req-7", "350", "SELECTED", "Main.kt", "kotlin", "fun ma", "in() {}", "", "FILE:src/A.kt:class A", "SNIPPET:src/B.kt:val b = 1"))
    }
    // offsetStart 6 is the length of "fun ma", and offsetEnd 13 is 6 plus the 7 of "in() {}". The
    // extension kt comes from Main.kt, and each content_hash is String.hashCode of the content.
    assertEquals(listOf(
      "llm.inline.completion details {anonymous_id=req-7, session_duration=350, finish_type=SELECTED, insertedText=in() {}, " +
      "prefix=fun ma, suffix=, offsetStart=6, offsetEnd=13, filename=Main.kt, extension=kt, lang=kotlin, editor_type=MAIN_EDITOR, " +
      "items=[{type=FILE, filepath=src/A.kt, content=class A, content_hash=${"class A".hashCode()}}, " +
      "{type=SNIPPET, filepath=src/B.kt, content=val b = 1, content_hash=${"val b = 1".hashCode()}}]}",
    ), out)
  }
}
