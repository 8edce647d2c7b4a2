/*
 * Helpers for Swing tests. captureOut swaps System.out for a buffer around a block and returns the
 * non-blank printed lines. onEdt runs a block on the event dispatch thread and rethrows its
 * failure on the caller's thread. waitFor polls a block there until it gives non-null. find walks
 * a component tree depth first, parent before children.
 */
package com.intellij.llmInstaller

import java.awt.Component
import java.awt.Container
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import javax.swing.JButton
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.fail

/** What [block], and the UI thread meanwhile, printed, a line each. */
fun captureOut(block: () -> Unit): List<String> {
  val out = System.out
  val buffer = ByteArrayOutputStream()
  System.setOut(PrintStream(buffer, true))
  try {
    block()
  }
  finally {
    System.setOut(out)
  }
  return buffer.toString().lines().filter { it.isNotBlank() }
}

fun <T> onEdt(block: () -> T): T {
  var result: Result<T>? = null
  SwingUtilities.invokeAndWait { result = runCatching(block) }
  return result!!.getOrThrow()
}

fun <T : Any> waitFor(block: () -> T?): T {
  // At most 100 tries, 50 ms apart, so about five seconds pass before the test fails.
  repeat(100) {
    onEdt(block)?.let { return it }
    Thread.sleep(50)
  }
  fail<Unit>("timed out")
  error("unreachable")
}

fun <T : Component> Component.find(type: Class<T>): List<T> =
  listOfNotNull(if (type.isInstance(this)) type.cast(this) else null) + (this as? Container)?.components.orEmpty().flatMap { it.find(type) }

inline fun <reified T : Component> Component.find(): List<T> = find(T::class.java)

fun Component.button(text: String): JButton = find<JButton>().single { it.text == text }
