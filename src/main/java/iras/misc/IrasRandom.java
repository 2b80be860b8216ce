package iras.misc;

import java.util.Random;

/**
 * Random numbers from a seed, repeatable for the same seed.
 */
public class IrasRandom extends Random {
	private static final long serialVersionUID = 1L;

	public IrasRandom(long seed) {
		super(seed);
	}
}
