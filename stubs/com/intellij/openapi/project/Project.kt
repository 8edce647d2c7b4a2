// Stand-in for the IntelliJ Platform's Project: a name, a coroutine scope and project services.
package com.intellij.openapi.project

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

open class Project(val name: String) {
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineName(name))
  private val services = HashMap<Class<*>, Any>()

  /** Creates the service once, handing its constructor this project or the project's scope. */
  fun <T : Any> getService(serviceClass: Class<T>): T = serviceClass.cast(services.getOrPut(serviceClass) {
    val constructor = serviceClass.constructors.single()
    constructor.newInstance(*constructor.parameterTypes.map { if (it == Project::class.java) this else coroutineScope }.toTypedArray())
  })
}
