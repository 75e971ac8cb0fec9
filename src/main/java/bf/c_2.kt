package bf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * Adds proto, nameResolver, typeTable, versionRequirementTable and containerSource to what
 * ClassConstructorDescriptorImpl holds. A null source falls back to SourceElement.NO_SOURCE.
 */
class c_2(
	containingDeclaration: ClassDescriptor,
	original: ConstructorDescriptor?,
	annotations: Annotations,
	isPrimary: Boolean,
	kind: CallableMemberDescriptor.Kind,
	proto: ProtoBuf.Constructor,
	nameResolver: NameResolver,
	typeTable: TypeTable,
	versionRequirementTable: VersionRequirementTable,
	containerSource: DeserializedContainerSource?,
	source: SourceElement? = null
) : ClassConstructorDescriptorImpl(
	containingDeclaration,
	original,
	annotations,
	isPrimary,
	kind,
	source ?: SourceElement.NO_SOURCE
), DeserializedCallableMemberDescriptor {

	private val U: ProtoBuf.Constructor
	private val V: NameResolver
	private val W: TypeTable
	private val X: VersionRequirementTable
	private val Y: DeserializedContainerSource?

	init {
		this.U = proto
		this.V = nameResolver
		this.W = typeTable
		this.X = versionRequirementTable
		this.Y = containerSource
	}

	override fun createSubstitutedCopy(
		newOwner: DeclarationDescriptor,
		original: FunctionDescriptor?,
		kind: CallableMemberDescriptor.Kind,
		newName: Name?,
		annotations: Annotations,
		source: SourceElement
	): c_2 {
		// The copy reuses the same proto and tables, takes isPrimary from T, and has i1(a1())
		// applied before it is returned.
		val descriptor = c_2(
			newOwner as ClassDescriptor,
			original as ConstructorDescriptor?,
			annotations,
			isPrimary,
			kind,
			getProto(),
			getNameResolver(),
			getTypeTable(),
			E1(),
			getContainerSource(),
			source
		)
		descriptor.setHasStableParameterNames(hasStableParameterNames())
		return descriptor
	}

	override fun getProto(): ProtoBuf.Constructor = U

	override fun isExternal(): Boolean = false

	fun E1(): VersionRequirementTable = X

	override fun isInline(): Boolean = false

	override fun getTypeTable(): TypeTable = W

	override fun getNameResolver(): NameResolver = V

	override fun getContainerSource(): DeserializedContainerSource? = Y

	override fun isSuspend(): Boolean = false

	override fun isTailrec(): Boolean = false
}
