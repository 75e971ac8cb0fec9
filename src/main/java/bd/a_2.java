package bd;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import xc.l_2;

public final class a_2 extends ad.a_2 {
    @Override // ad.a_2
    public int e(int i, int i2) {
        // Draws from i inclusive up to i2 exclusive; throws IllegalArgumentException unless i <
        // i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override // ad.a_2
    public Random f() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        l_2.f(current, "current()");
        return current;
    }
}
