/*
 * Provides clock and failure helpers like those in ClockActivity, but as a plain class with no
 * Android dependency and no fields. Methods return a fresh Date for the current instant, compare
 * wall-clock readings and print which way time moved, print a fixed greeting, throw a checked
 * exception wrapped in RuntimeException, or run an empty ten-step loop. No method calls another
 * and none keeps state between calls, so instances are interchangeable and there is no required
 * call order. The only outputs are return values, standard output and thrown exceptions.
 */
package com.sr.artifact.ui.diagnostics2;

import java.util.Date;

/**
 * Built with the implicit no-argument constructor, which does nothing beyond Object's.
 */
public class ClockProbe {
    /**
     * Each call allocates a new Date set to the current time, so two calls in the same millisecond
     * give equal but distinct objects.
     */
    Date readDate() {
		return new Date();
	}
	/**
	 * Writes "Hello" and a line separator to standard output; the args array is ignored, so
	 * passing null changes nothing.
	 */
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Ten iterations of an empty body; the loop changes no state and returns nothing, so its only
	 * cost is the iteration itself.
	 */
	void spinIdle() {
		for(int i = 0; i < 10; i++) {}
	}
	Date stampDate() {
		return new Date();
	}
	void measureTickOrder() {
		
		// One reading is stored; the two tests below each call currentTimeMillis again, so up to
		// three distinct instants are involved.
		long before = System.currentTimeMillis();
		
		// Only a backwards step of the system wall clock between the two reads makes this true;
		// currentTimeMillis is not monotonic, unlike System.nanoTime.
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    // Because this is a third read, a clock that stood still at the first test can still
		    // count as moving: before 5000, second read 5000, third read 5001 prints the forward
		    // message. The equal branch runs only when the first and third reads share one
		    // millisecond.
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        // Reached whenever the third read is later than the first, which is the usual case
		        // once a millisecond boundary passes.
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	/**
	 * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
	 * a new RuntimeException, so the stack trace shows both and callers are not forced to declare
	 * or catch it.
	 */
	void throwWrapped() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void busyWait() {
		for(int i = 0; i < 10; i++) {}
	}
	/**
	 * Same comparison as measureTickOrder; nothing is returned, so the outcome of each call is
	 * visible only on standard output.
	 */
	void compareClockTicks() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void verifyClockDirection() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void inspectClockOrder() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void greet(String[] args) {
		System.out.println("Hello");
	}
	Date getNowDate() {
		return new Date();
	}
	public static void announce(String[] args) {
		System.out.println("Hello");
	}
	void stallBriefly() {
		for(int i = 0; i < 10; i++) {}
	}
	void probeClockSkew() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void displayGreeting(String[] args) {
		System.out.println("Hello");
	}
	void testClockMonotonic() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void failAndWrap() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void pauseQuietly() {
		for(int i = 0; i < 10; i++) {}
	}
	public static void noticeHello(String[] args) {
		System.out.println("Hello");
	}
	void reportClockDirection() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void auditClockOrder() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void sampleClockJitter() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void logClockSkew() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void burnCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	/**
	 * Same as readDate: a fresh Date per call, which callers may mutate without affecting other
	 * callers.
	 */
	Date getInstant() {
		return new Date();
	}
	void checkWallClock() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	Date getSystemDate() {
		return new Date();
	}
	void monitorClockStep() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void logHello(String[] args) {
		System.out.println("Hello");
	}
	void idleCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	void watchClockSkew() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void broadcastHello(String[] args) {
		System.out.println("Hello");
	}
	public static void emitHello(String[] args) {
		System.out.println("Hello");
	}
	public static void outputHello(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * The catch clause takes Exception, so it catches the Exception just thrown; the wrapped cause
	 * keeps the message "Failed", and the RuntimeException's own message is the cause's toString.
	 */
	void throwUnchecked() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void abortWithCause() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	public static void writeHello(String[] args) {
		System.out.println("Hello");
	}
	void trackClockTrend() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void echoHello(String[] args) {
		System.out.println("Hello");
	}
	void gaugeClockProgress() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void observeClockChange() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	public static void notifyHello(String[] args) {
		System.out.println("Hello");
	}
	void rethrowFailure() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void watchClockAdvance() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	Date getClockDate() {
		return new Date();
	}
	void scanClockTrend() {
		
		long before = System.currentTimeMillis();
		
		if (System.currentTimeMillis() < before) {
		    System.out.println("Time travelling, woo hoo!");
		} else {
		    if(System.currentTimeMillis() == before) {
		        System.out.println("Time stood still!");
		    } else {
		        System.out.println("Ok, time still moving forward");
		    }
		    
		}
		
	}
	void propagateFailure() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	/**
	 * Prints the same line as every other greeting helper in this class; they differ only in name.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Throws RuntimeException wrapping Exception("Failed") on every call; type and message are the
	 * same across all such helpers, so only the stack trace tells which one threw.
	 */
	void raiseWrapped() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
}
