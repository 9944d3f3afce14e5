// Stand-in for the Gradle Kotlin DSL extensions (gradle-kotlin-dsl), which no registry serves: called members only.
package org.gradle.kotlin.dsl

import org.gradle.api.model.ObjectFactory
import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property

/** Sets the value of the property, as `property = value` does in a Gradle Kotlin script. */
fun <T> Property<T>.assign(value: T?) = set(value)

inline fun <reified T> ObjectFactory.property(): Property<T> = property(T::class.java)

inline fun <reified T> ObjectFactory.listProperty(): ListProperty<T> = listProperty(T::class.java)

inline fun <reified T> ObjectFactory.newInstance(vararg parameters: Any): T = newInstance(T::class.java, *parameters)
