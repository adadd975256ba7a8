package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random source backed by the current thread's `ThreadLocalRandom`.
 */
public final class RandomSource
    extends kotlin.random.Random {

  @Override
  public int nextBits(int bitCount) {
    // The top bitCount bits of a random int, shifted down; 0 bits gives 0.
    return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
  }

  @Override
  public int nextInt(int from, int until) {
    // from is inclusive and until exclusive; ThreadLocalRandom throws IllegalArgumentException
    // unless from is less than until.
    return ThreadLocalRandom.current().nextInt(from, until);
  }

  /**
   * Returns the backing `ThreadLocalRandom`.
   *
   * @return the current thread’s `ThreadLocalRandom` instance
   */
  public Random asJavaRandom() {
    return ThreadLocalRandom.current();
  }

  public RandomSource() {
    super();
  }
}
