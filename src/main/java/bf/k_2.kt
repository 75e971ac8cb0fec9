package bf

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedCallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource

/**
 * Same pattern as c_2, built on SimpleFunctionDescriptorImpl with a name. A null source falls back
 * to SourceElement.NO_SOURCE.
 */
class k_2(
	containingDeclaration: DeclarationDescriptor,
	original: SimpleFunctionDescriptor?,
	annotations: Annotations,
	name: Name,
	kind: CallableMemberDescriptor.Kind,
	proto: ProtoBuf.Function,
	nameResolver: NameResolver,
	typeTable: TypeTable,
	versionRequirementTable: VersionRequirementTable,
	containerSource: DeserializedContainerSource?,
	source: SourceElement? = null
) : SimpleFunctionDescriptorImpl(
	containingDeclaration,
	original,
	annotations,
	name,
	kind,
	source ?: SourceElement.NO_SOURCE
), DeserializedCallableMemberDescriptor {

	private val T: ProtoBuf.Function
	private val U: NameResolver
	private val V: TypeTable
	private val W: VersionRequirementTable
	private val X: DeserializedContainerSource?

	init {
		this.T = proto
		this.U = nameResolver
		this.V = typeTable
		this.W = versionRequirementTable
		this.X = containerSource
	}

	fun A1(): VersionRequirementTable = W

	override fun createSubstitutedCopy(
		newOwner: DeclarationDescriptor,
		original: FunctionDescriptor?,
		kind: CallableMemberDescriptor.Kind,
		newName: Name?,
		annotations: Annotations,
		source: SourceElement
	): FunctionDescriptorImpl {
		// A null newName keeps the current name. The proto, tables and container source are reused
		// as they are.
		val descriptor = k_2(
			newOwner,
			original as SimpleFunctionDescriptor?,
			annotations,
			if (newName == null) name else newName,
			kind,
			getProto(),
			getNameResolver(),
			getTypeTable(),
			A1(),
			getContainerSource(),
			source
		)
		descriptor.setHasStableParameterNames(hasStableParameterNames())
		return descriptor
	}

	override fun getTypeTable(): TypeTable = V

	override fun getNameResolver(): NameResolver = U

	override fun getContainerSource(): DeserializedContainerSource? = X

	override fun getProto(): ProtoBuf.Function = T
}
