package bf;

import java.util.Iterator;
import java.util.List;

import xc.c0_2;
import xc.l_2;
import xc.v_2;

public class a_2 implements nd.g_2 {
    /**
     * Property reference for "annotations". It is passed together with p on every read in b().
     */
    static final dd.j_2[] q = {c0_2.g(new v_2(c0_2.b(a_2.class), "annotations", "getAnnotations()Ljava/util/List;"))};
    private final cf.i_2 p;

    public a_2(cf.n_2 storageManager, wc.a_2 compute) {
        l_2.g(storageManager, "storageManager");
        l_2.g(compute, "compute");
        // p is created once from compute by storageManager. isEmpty and iterator both read the
        // list through it.
        p = storageManager.f(compute);
    }

    private final List b() {
        return (List) cf.m_2.a(p, this, q[0]);
    }

    @Override // nd.g_2
    public nd.c_2 o(le.c_2 key) {
        return nd.g_2.b_2.a(this, key);
    }

    @Override // nd.g_2
    public boolean z(le.c_2 key) {
        return nd.g_2.b_2.b(this, key);
    }

    @Override // nd.g_2
    public boolean isEmpty() {
        return b().isEmpty();
    }

    @Override
    public Iterator iterator() {
        return b().iterator();
    }
}
