package app.annotation.value

import elements.Named
import names.Name

/**
 * Represents the supported values/types of annotation arguments.
 */
public sealed class ArgumentValue(override val name: Name?) : Named {
    companion object {
        /**
         * Create an instance of [ArgumentValue] with [name] and the [value]
         */
        public fun create(value: Any, name: Name?): ArgumentValue {
            // Enum types are checked first, so an enum constant becomes an EnumValue. Any type
            // that matches no branch becomes a ConstantValue.
            return when {
                value::class.java.isEnumType() -> EnumValue(name, value as Enum<*>)
                value is Annotation -> AnnotationValue(name, value)
                value is Array<*> -> ArrayValue(name, value)
                value is Class<*> -> KClassValue(name, value)
                else -> ConstantValue(name, value)
            }
        }
    }
}
