/*
 * Drives the AI promo dialog end to end and checks the exact sequence of printed lines. These are
 * ai.promo.window usage events plus the settings and browser requests. session runs the single
 * registered action on the event thread, where it does not return until the dialog closes.
 * Meanwhile the test thread finds the showing JDialog, runs the steps, and waits up to five
 * seconds for the action to return.
 */
package com.intellij.llmInstaller.ui.promo

import com.intellij.llmInstaller.button
import com.intellij.llmInstaller.captureOut
import com.intellij.llmInstaller.find
import com.intellij.llmInstaller.onEdt
import com.intellij.llmInstaller.waitFor
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import example.pluginActions
import java.awt.Component
import java.awt.Point
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.swing.JDialog
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AiPromoWindowTest {
  private val project = Project("test")

  /** Opens the window through the action that plugin.xml registers and returns what was printed until it closed. */
  private fun session(steps: (JDialog) -> Unit): List<String> = captureOut {
    val closed = CountDownLatch(1)
    // invokeLater, not onEdt, because the action holds the event thread while the dialog is open.
    // A modal dialog keeps dispatching events, so the onEdt calls in the steps still run.
    SwingUtilities.invokeLater {
      pluginActions().single().second.actionPerformed(AnActionEvent(project))
      closed.countDown()
    }
    steps(waitFor { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing } })
    assertTrue(closed.await(5, TimeUnit.SECONDS))
  }

  /**
   * Sends one MOUSE_CLICKED event, with no press or release, at a point in the component's own
   * coordinates; by default just inside its top-left corner.
   */
  private fun click(component: Component, at: Point = Point(5, 5)) = onEdt {
    component.dispatchEvent(MouseEvent(component, MouseEvent.MOUSE_CLICKED, 0, 0, at.x, at.y, 1, false))
  }

  @Test
  fun `switching options, configuring Local and enabling Cloud`() {
    val events = session { dialog ->
      val (local, cloud) = onEdt { dialog.find<OptionPanel>() }
      // The option panels come in tree order, Local first then Cloud, as the selected sections in
      // the expected lines show.
      click(local)
      // Polls until Configure shows and Enable is hidden, since the section switch may not be
      // applied yet when the click returns.
      waitFor { dialog.button("Configure").takeIf { it.isShowing && !dialog.button("Enable").isShowing } }.doClick()
      // Configure prints the settings request but leaves the dialog open.
      assertTrue(dialog.isShowing)
      click(cloud)
      waitFor { dialog.button("Enable").takeIf { it.isShowing && !dialog.button("Configure").isShowing } }.doClick()
    }
    // Opening the window shows the chat slide. Each section switch shows that section's first
    // slide, and Configure asks for the inline completion settings of the test project.
    assertEquals(listOf(
      "ai.promo.window window.shown {}",
      "ai.promo.window slide.shown {slide_id=chat}",
      "ai.promo.window section.selected {section=Local}",
      "ai.promo.window slide.shown {slide_id=localCompletion}",
      "ai.promo.window button.clicked {button=LocalConfigure}",
      "Open settings: InlineCompletionConfigurable for test",
      "ai.promo.window section.selected {section=Cloud}",
      "ai.promo.window slide.shown {slide_id=chat}",
      "ai.promo.window button.clicked {button=CloudEnable}",
    ), events)
  }

  @Test
  fun `terms and video open in the browser, a click moves the slides on, closing the window cancels`() {
    // Clicks the comment label, then the carousel at the text's position and at the picture's
    // position. The expected lines show the terms page, a move to codeGeneration, then that
    // slide's video.
    val events = session { dialog ->
      click(onEdt { dialog.find<CommentLabel>().single() })
      val carousel = onEdt { dialog.find<SlideCarousel>().single { it.isShowing } }
      val (picture, text) = onEdt { carousel.components.toList() }
      click(carousel, onEdt { text.location })
      click(carousel, onEdt { picture.location })
      // WINDOW_CLOSING reaches the dialog's window listener, which closes with the cancel code;
      // only window.closed is logged, with no button event.
      onEdt { dialog.dispatchEvent(WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)) }
    }
    assertEquals(listOf(
      "ai.promo.window window.shown {}",
      "ai.promo.window slide.shown {slide_id=chat}",
      "Open in browser: https://www.jetbrains.com/legal/docs/terms/jetbrains-ai-service/",
      "ai.promo.window slide.shown {slide_id=codeGeneration}",
      "Open in browser: https://resources.jetbrains.com/storage/products/llm/video/Idea/promo/codeGeneration.webm",
      "ai.promo.window window.closed {}",
    ), events)
  }
}
