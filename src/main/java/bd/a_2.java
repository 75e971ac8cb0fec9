package bd;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class a_2 extends AbstractPlatformRandom {
    @Override // kotlin.random.Random
    public int nextInt(int i, int i2) {
        // Draws from i inclusive up to i2 exclusive; throws IllegalArgumentException unless i <
        // i2.
        return ThreadLocalRandom.current().nextInt(i, i2);
    }

    @Override // kotlin.random.AbstractPlatformRandom
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
