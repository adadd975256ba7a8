package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.BaseRandom;

/**
 * Random source backed by the current thread's `ThreadLocalRandom`.
 */
public final class RandomSource
    extends BaseRandom {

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
  @Override
  public Random asJavaRandom() {
    ThreadLocalRandom random = ThreadLocalRandom.current();
    return random;
  }

  public RandomSource() {
    super();
  }
}
