// Stand-in for the IntelliJ Platform's service<T>().
package com.intellij.openapi.components

import com.intellij.openapi.project.Project

inline fun <reified T : Any> Project.service(): T = getService(T::class.java)
