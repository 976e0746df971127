/*
 * Turns Kotlin metadata types into kotlin.reflect KType values. TypeParameterDescriptor implements
 * KTypeParameter from metadata fields. TypeParameterTable maps metadata ids to descriptors and
 * chains to the enclosing table, so inner parameters are found before outer ones. toKType walks a
 * KmType recursively: class classifiers are loaded by name with their converted arguments, type
 * parameters become TypeParameterType, and anything unresolved becomes Any?.
 */
package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.km.Attributes
import kotlin.reflect.jvm.internal.impl.km.KmClassifier
import kotlin.reflect.jvm.internal.impl.km.KmType
import kotlin.reflect.jvm.internal.impl.km.KmVariance
import kotlin.reflect.typeOf

/** Something that declares type parameters (a class or a callable), for reflection built from Kotlin metadata. */
interface TypeParameterContainer

/** A class that declares type parameters; [declaringContainer] is the container its own parameters are declared in, when it is not itself. */
open class TypeParameterOwner(@JvmField val declaringContainer: TypeParameterContainer?) : TypeParameterContainer

/** A type parameter read from Kotlin metadata; [bounds] are filled after the whole parameter list exists. */
class TypeParameterDescriptor(
    @JvmField val index: Int?,
    @JvmField val container: TypeParameterContainer,
    override val name: String,
    override val variance: KVariance,
    override val isReified: Boolean,
) : KTypeParameter {
    @JvmField
    var bounds: List<KType> = emptyList()

    override val upperBounds: List<KType>
        get() = bounds

    override fun toString(): String = name
}

/** The type parameters in scope: this list's, by metadata id, then the enclosing [parent]'s. */
class TypeParameterTable(
    @JvmField val parameters: List<TypeParameterDescriptor>,
    @JvmField val byId: Map<Int, TypeParameterDescriptor>,
    @JvmField val parent: TypeParameterTable?,
) {
    /**
     * An id in byId hides the same id in any parent. The result is null when no table in the chain
     * has the id.
     */
    fun find(id: Int): TypeParameterDescriptor? = byId[id] ?: parent?.find(id)

    companion object {
        /** The implicit upper bound `Any?`. */
        @JvmField
        val NULLABLE_ANY: KType = typeOf<Any?>()

        @JvmStatic
        fun declaringContainerOf(owner: TypeParameterOwner): TypeParameterContainer? = owner.declaringContainer

        @JvmStatic
        fun variance(variance: KmVariance): KVariance = when (variance) {
            KmVariance.INVARIANT -> KVariance.INVARIANT
            KmVariance.IN -> KVariance.IN
            KmVariance.OUT -> KVariance.OUT
        }

        /** The KType of a metadata type; classes are loaded through [classLoader], type parameters looked up in [table]. */
        @JvmStatic
        fun toKType(type: KmType, classLoader: ClassLoader, table: TypeParameterTable): KType {
            // Nullability comes from the metadata flag, not from the classifier.
            val nullable = Attributes.isNullable(type)
            val arguments = type.arguments.map { projection ->
                val variance = projection.component1()
                val argument = projection.component2()
                // A star projection has neither a variance nor a type, and either part missing
                // yields STAR.
                if (argument == null || variance == null) KTypeProjection.STAR
                else KTypeProjection(variance(variance), toKType(argument, classLoader, table))
            }
            // Class.forName with initialize false does not run static initializers. It throws if
            // the loader lacks the class, and createType throws if the argument count differs from
            // the class's parameter count. An unknown parameter id, or a type-alias classifier,
            // becomes plain Any?.
            return when (val classifier = type.classifier) {
                is KmClassifier.Class -> Class.forName(javaName(classifier.name), false, classLoader).kotlin.createType(arguments, nullable)
                is KmClassifier.TypeParameter -> table.find(classifier.id)?.let { TypeParameterType(it, nullable) } ?: NULLABLE_ANY
                else -> NULLABLE_ANY
            }
        }

        /** "kotlin/collections/Map.Entry" -> "kotlin.collections.Map$Entry". */
        private fun javaName(name: String): String = name.replace('.', '$').replace('/', '.')
    }
}

/** The type of a use of type parameter [classifier]. */
class TypeParameterType(override val classifier: TypeParameterDescriptor, override val isMarkedNullable: Boolean) : KType {
    /**
     * A type-parameter use has no type arguments.
     */
    override val arguments: List<KTypeProjection>
        get() = emptyList()

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun toString(): String = classifier.name + if (isMarkedNullable) "?" else ""
}
