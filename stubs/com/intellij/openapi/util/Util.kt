// Stand-in for the IntelliJ Platform's Disposer, IconLoader and SystemInfoRt.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import javax.swing.Icon
import javax.swing.ImageIcon

object Disposer {
  private val children = HashMap<Disposable, MutableList<Disposable>>()

  fun newDisposable(): Disposable = object : Disposable {
    override fun dispose() {}
  }

  fun register(parent: Disposable, child: Disposable) {
    children.getOrPut(parent) { mutableListOf() }.add(child)
  }

  /** Disposes the children, last registered first, then the disposable itself. */
  fun dispose(disposable: Disposable) {
    children.remove(disposable)?.asReversed()?.forEach(::dispose)
    disposable.dispose()
  }
}

object IconLoader {
  fun getIcon(path: String, classLoader: ClassLoader): Icon =
    ImageIcon(classLoader.getResource(path) ?: error("Icon not found: $path"))
}

object SystemInfoRt {
  @JvmField val isMac: Boolean = System.getProperty("os.name").startsWith("Mac")
}
