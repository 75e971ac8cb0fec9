package bf

import md.y0_2
import md.y_2
import md.z0_2
import pd.g0_2
import pd.p_2

/**
 * Same pattern as c_2, built on g0_2 with a name. A null source falls back to z0_2.a.
 */
class k_2(
	containingDeclaration: md.m_2,
	original: y0_2?,
	annotations: nd.g_2,
	name: le.f_2,
	kind: md.b_2.a_2,
	proto: ge.i_2,
	nameResolver: ie.c_2,
	typeTable: ie.g_2,
	versionRequirementTable: ie.h_2,
	containerSource: f_2?,
	source: z0_2? = null
) : g0_2(
	containingDeclaration,
	original,
	annotations,
	name,
	kind,
	source ?: z0_2.a
), b_2 {

	private val T: ge.i_2
	private val U: ie.c_2
	private val V: ie.g_2
	private val W: ie.h_2
	private val X: f_2?

	init {
		this.T = proto
		this.U = nameResolver
		this.V = typeTable
		this.W = versionRequirementTable
		this.X = containerSource
	}

	fun A1(): ie.h_2 = W

	override fun V0(
		newOwner: md.m_2,
		original: y_2?,
		kind: md.b_2.a_2,
		newName: le.f_2?,
		annotations: nd.g_2,
		source: z0_2
	): p_2 {
		// A null newName keeps the current name. The proto, tables and container source are reused
		// as they are.
		val descriptor = k_2(
			newOwner,
			original as y0_2?,
			annotations,
			if (newName == null) name else newName,
			kind,
			M(),
			i0(),
			c0(),
			A1(),
			l0(),
			source
		)
		descriptor.i1(a1())
		return descriptor
	}

	override fun c0(): ie.g_2 = V

	override fun i0(): ie.c_2 = U

	override fun l0(): f_2? = X

	override fun M(): ge.i_2 = T
}
