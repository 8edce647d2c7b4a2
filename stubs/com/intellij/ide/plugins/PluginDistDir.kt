// Stand-in for the IntelliJ Platform's getPluginDistDirByClass.
package com.intellij.ide.plugins

import java.nio.file.Path

/** The folder the class was loaded from, where the plug-in's files lie. */
fun Class<*>.getPluginDistDirByClass(): Path? = protectionDomain.codeSource?.location?.let { Path.of(it.toURI()) }
