// Stand-in for the IntelliJ Platform's DialogWrapper (a modal Swing dialog) and DialogPanel.
package com.intellij.openapi.ui

import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import java.awt.BorderLayout
import java.awt.Frame
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.event.ActionListener
import java.awt.event.KeyEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.Box
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JPanel
import javax.swing.KeyStroke

abstract class DialogWrapper(project: Project?) {
  protected val myDisposable: Disposable = Disposer.newDisposable()
  private val dialog = JDialog(null as Frame?, project?.name, true).apply {
    defaultCloseOperation = JDialog.DO_NOTHING_ON_CLOSE
    addWindowListener(object : WindowAdapter() {
      override fun windowClosing(e: WindowEvent) = close(CANCEL_EXIT_CODE)
    })
  }

  var title: String?
    get() = dialog.title
    set(value) { dialog.title = value }
  var isResizable: Boolean
    get() = dialog.isResizable
    set(value) { dialog.isResizable = value }
  var exitCode: Int = CANCEL_EXIT_CODE
    private set

  protected fun init() {
    dialog.contentPane.add(createCenterPanel(), BorderLayout.CENTER)
    // In this stub the default south panel is null, so a dialog has buttons only from its own
    // override; the platform's default holds OK and Cancel buttons.
    createSouthPanel()?.let { dialog.contentPane.add(it, BorderLayout.SOUTH) }
    createCancelAction()?.let {
      dialog.rootPane.registerKeyboardAction(it, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW)
    }
  }

  protected abstract fun createCenterPanel(): JComponent?
  protected open fun createSouthPanel(): JComponent? = null
  protected open fun createCancelAction(): ActionListener? = ActionListener { close(CANCEL_EXIT_CODE) }

  /** Blocks until the dialog is closed. */
  open fun show() {
    dialog.pack()
    dialog.setLocationRelativeTo(null)
    dialog.isVisible = true
  }

  fun close(exitCode: Int) {
    this.exitCode = exitCode
    dialog.dispose()
    Disposer.dispose(myDisposable)
  }

  companion object {
    const val OK_EXIT_CODE: Int = 0
    const val CANCEL_EXIT_CODE: Int = 1
  }
}

/** Rows go one under another; the glue keeps them at the top when no row is resizable. */
open class DialogPanel : JPanel(GridBagLayout()) {
  init {
    add(Box.createGlue(), GridBagConstraints().apply { gridy = 999; weighty = 1e-6 })
  }
}
