package app.annotation.value

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt.isEnumClassOrSpecializedEnumEntryClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationAsAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaArrayAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassObjectAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaEnumValueAnnotationArgument
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaLiteralAnnotationArgument
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Represents the supported values/types of annotation arguments.
 */
public sealed class ArgumentValue(private val name: Name?) : JavaAnnotationArgument {
    override fun getName(): Name? = name

    companion object {
        /**
         * Create an instance of [ArgumentValue] with [name] and the [value]
         */
        public fun create(value: Any, name: Name?): ReflectJavaAnnotationArgument {
            // Enum types are checked first, so an enum constant becomes a ReflectJavaEnumValueAnnotationArgument.
            // Any type that matches no branch becomes a ReflectJavaLiteralAnnotationArgument.
            return when {
                isEnumClassOrSpecializedEnumEntryClass(value::class.java) -> ReflectJavaEnumValueAnnotationArgument(name, value as Enum<*>)
                value is Annotation -> ReflectJavaAnnotationAsAnnotationArgument(name, value)
                value is Array<*> -> ReflectJavaArrayAnnotationArgument(name, value)
                value is Class<*> -> ReflectJavaClassObjectAnnotationArgument(name, value)
                else -> ReflectJavaLiteralAnnotationArgument(name, value)
            }
        }
    }
}
