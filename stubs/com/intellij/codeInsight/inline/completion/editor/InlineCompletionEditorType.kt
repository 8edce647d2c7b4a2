// Stand-in for the IntelliJ Platform's InlineCompletionEditorType.
package com.intellij.codeInsight.inline.completion.editor

enum class InlineCompletionEditorType { MAIN_EDITOR, XDEBUGGER, COMMIT_MESSAGES, UNKNOWN }
