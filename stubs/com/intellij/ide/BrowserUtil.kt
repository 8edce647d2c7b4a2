// Stand-in for the IntelliJ Platform's BrowserUtil: prints the address instead of opening a browser.
package com.intellij.ide

object BrowserUtil {
  fun browse(url: String) {
    println("Open in browser: $url")
  }
}
