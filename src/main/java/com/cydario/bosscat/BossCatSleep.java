package com.cydario.bosscat;

/**
 * Pauses the calling thread.
 */
public final class BossCatSleep {

	/**
	 * Sleeps for the given number of milliseconds. An interrupt ends the pause early and is kept
	 * set on the thread for its caller to see.
	 */
	public static void sleep(long milliseconds) {
		try {
			Thread.sleep(milliseconds);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
