// Stand-in for the IntelliJ Platform's Inline Completion settings page.
package com.intellij.codeInsight.inline.completion.options

class InlineCompletionConfigurable
