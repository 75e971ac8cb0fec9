package bf

import md.y_2
import md.z0_2

/**
 * Adds proto, nameResolver, typeTable, versionRequirementTable and containerSource to what pd.f_2
 * holds. A null source falls back to z0_2.a.
 */
class c_2(
	containingDeclaration: md.e_2,
	original: md.l_2?,
	annotations: nd.g_2,
	isPrimary: Boolean,
	kind: md.b_2.a_2,
	proto: ge.d_2,
	nameResolver: ie.c_2,
	typeTable: ie.g_2,
	versionRequirementTable: ie.h_2,
	containerSource: f_2?,
	source: z0_2? = null
) : pd.f_2(
	containingDeclaration,
	original,
	annotations,
	isPrimary,
	kind,
	source ?: z0_2.a
), b_2 {

	private val U: ge.d_2
	private val V: ie.c_2
	private val W: ie.g_2
	private val X: ie.h_2
	private val Y: f_2?

	init {
		this.U = proto
		this.V = nameResolver
		this.W = typeTable
		this.X = versionRequirementTable
		this.Y = containerSource
	}

	override fun V0(
		newOwner: md.m_2,
		original: y_2?,
		kind: md.b_2.a_2,
		newName: le.f_2?,
		annotations: nd.g_2,
		source: z0_2
	): c_2 {
		// The copy reuses the same proto and tables, takes isPrimary from T, and has i1(a1())
		// applied before it is returned.
		val descriptor = c_2(
			newOwner as md.e_2,
			original as md.l_2?,
			annotations,
			T,
			kind,
			M(),
			i0(),
			c0(),
			E1(),
			l0(),
			source
		)
		descriptor.i1(a1())
		return descriptor
	}

	override fun M(): ge.d_2 = U

	override fun E(): Boolean = false

	fun E1(): ie.h_2 = X

	override fun X(): Boolean = false

	override fun c0(): ie.g_2 = W

	override fun i0(): ie.c_2 = V

	override fun l0(): f_2? = Y

	override fun y(): Boolean = false

	override fun z(): Boolean = false
}
