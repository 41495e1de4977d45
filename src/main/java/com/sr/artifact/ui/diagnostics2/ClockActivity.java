/*
 * Hosts an Android screen that only inflates a layout in onCreate, alongside standalone helpers
 * that never touch instance state. The helpers repeat five shapes: reading the wall clock and
 * printing how later readings compare, printing a fixed greeting, throwing a checked exception
 * wrapped in an unchecked one, returning a fresh Date for the current instant, and running an
 * empty ten-step loop. No helper calls another or keeps anything between calls, so they can run in
 * any order and any number of times.
 */
package com.sr.artifact.ui.diagnostics2;

import android.app.Activity;
import android.os.Bundle;

import com.sr.artifact.R;

import java.util.Date;

/**
 * Activity subclass with no fields; onCreate is its only lifecycle override, so all other
 * behaviour comes from Activity.
 */
public class ClockActivity extends Activity {

    /**
     * Called when the activity is starting. This is where most initialization
     * should go
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because Android requires onCreate overrides to call
        // through, and that setup must precede inflating views.
        super.onCreate(savedInstanceState);
        // Inflates the named layout resource and makes it the window content; the name must match
        // a layout file, because otherwise the generated R field does not exist and the build
        // fails.
        setContentView(R.layout.artifact_m_com_sr_artifact_ui_ujzufib34_activity_zkhfmg6);
    }
    void measureTickOrder() {
    	
    	// Captures one wall-clock reading in milliseconds; each test below takes a fresh reading
    	// rather than reusing a second sample, so the two tests see different instants.
    	long before = System.currentTimeMillis();
    	
    	// A later reading is smaller only if the system wall clock was set back between calls,
    	// since currentTimeMillis follows the adjustable system time rather than a monotonic
    	// source.
    	if (System.currentTimeMillis() < before) {
    	    System.out.println("Time travelling, woo hoo!");
    	} else {
    	    // Equality means both reads fell in the same millisecond. Example: before is 1000, the
    	    // read at the first test is 1000 and the read here is 1001, so the forward message
    	    // prints even though no time had passed at the first test.
    	    if(System.currentTimeMillis() == before) {
    	        System.out.println("Time stood still!");
    	    } else {
    	        System.out.println("Ok, time still moving forward");
    	    }
    	    
    	}
    	
    }
    /**
     * Prints a fixed greeting; args is never read, so any array, including null, gives the same
     * output.
     */
    public static void sayWelcome(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Always ends by throwing a RuntimeException whose cause is a checked Exception with message
	 * "Failed", so callers need no throws clause and can reach the original through getCause.
	 */
	void throwAndWrap() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	public static void printWelcome(String[] args) {
		System.out.println("Hello");
	}
	void failWithCause() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	/**
	 * Returns a new Date holding the current time in milliseconds; because each call makes its own
	 * object, a caller that mutates it does not affect later results.
	 */
	Date getCreatedDate() {
		return new Date();
	}
	void judgeClockSkew() {
		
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
	void throwFaultWrapped() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void raiseWrapped() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	public static void greetUser(String[] args) {
		System.out.println("Hello");
	}
	void recordClockDrift() {
		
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
	void signalFault() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	Date getDateStamp() {
		return new Date();
	}
	/**
	 * Runs ten empty iterations with no side effects; it gives no defined delay, since nothing is
	 * timed and the body does nothing.
	 */
	void stallCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	public static void announceStart(String[] args) {
		System.out.println("Hello");
	}
	void waitCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	Date getPauseDate() {
		return new Date();
	}
	Date getTimestamp() {
		return new Date();
	}
	void escalateFailure() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void assessClockTrend() {
		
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
	void rethrowAsRuntime() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void pauseBriefly() {
		for(int i = 0; i < 10; i++) {}
	}
	void validateClockStep() {
		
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
	public static void displayBanner(String[] args) {
		System.out.println("Hello");
	}
	void inspectTickDirection() {
		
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
	void compareTickSource() {
		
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
	Date getInstant() {
		return new Date();
	}
	void burnTime() {
		for(int i = 0; i < 10; i++) {}
	}
	void pauseLoop() {
		for(int i = 0; i < 10; i++) {}
	}
	void idleSpin() {
		for(int i = 0; i < 10; i++) {}
	}
	Date getSystemDate() {
		return new Date();
	}
	void wrapAndThrow() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	void delayCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	void holdCycles() {
		for(int i = 0; i < 10; i++) {}
	}
	void abortWithFault() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	public static void showBanner(String[] args) {
		System.out.println("Hello");
	}
	void idleWait() {
		for(int i = 0; i < 10; i++) {}
	}
	public static void logBanner(String[] args) {
		System.out.println("Hello");
	}
	public static void broadcastBanner(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Same three-way comparison as measureTickOrder, starting from its own first reading; separate
	 * calls share no values.
	 */
	void confirmClockOrder() {
		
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
	void propagateError() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	Date getClockDate() {
		return new Date();
	}
	void checkClockStill() {
		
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
	void busyLoop() {
		for(int i = 0; i < 10; i++) {}
	}
	void reviewClockProgress() {
		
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
	public static void emitBanner(String[] args) {
		System.out.println("Hello");
	}
	public static void outputBanner(String[] args) {
		System.out.println("Hello");
	}
	void stallBriefly() {
		for(int i = 0; i < 10; i++) {}
	}
	void emitFailure() {
		try {
		    throw new Exception("Failed");
		} catch(Exception e) {
		    throw new RuntimeException(e);
		}
	}
	/**
	 * Like the other Date getters here, the value reflects the moment of the call, not when the
	 * activity was created.
	 */
	Date getRunDate() {
		return new Date();
	}
}
