/*
 * Groups three Message properties created through the injected ObjectFactory; each stays unset
 * until a caller assigns a value.
 */
package com.ralnenex.gradle.bom.internal.objects

import com.ralnenex.gradle.bom.internal.model.Message
import javax.inject.Inject
import org.gradle.api.model.ObjectFactory
import org.gradle.api.provider.Property
import org.gradle.kotlin.dsl.property

open class PostBuildMessages @Inject constructor(objects: ObjectFactory) {
    val summary: Property<Message> = objects.property<Message>()
    val tomlLocation: Property<Message> = objects.property<Message>()
    val aliasCollisionTable: Property<Message> = objects.property<Message>()
}
