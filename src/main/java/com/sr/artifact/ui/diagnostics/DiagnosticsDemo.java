/*
 * Plain helpers with no Android dependency and no fields, grouped into five shapes: wrapping a
 * freshly thrown checked exception into an unchecked one, comparing later readings of the wall
 * clock with a first one and printing which way it moved, printing a fixed greeting from static
 * methods, returning a new Date, and counting an int up to ten. None of them reads a field or
 * calls another, so any can be called alone and in any order. Results show up only as a thrown
 * exception, a returned Date or a line on standard output.
 */
package com.sr.artifact.ui.diagnostics;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor. Instance methods need an object, while the
 * greeting methods are static and can be called on the class.
 */
public class DiagnosticsDemo {
    /**
     * The try block always throws, so the catch always runs and the method always ends by throwing
     * a RuntimeException. Its message comes from the cause's toString, giving
     * "java.lang.Exception: Failed".
     */
    void throwWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * The first reading is held in t and compared with later readings. Because each branch test
     * calls currentTimeMillis again, a tick that lands between the two tests can send a run to the
     * last branch even though the first re-read matched t. Example: with t=500, re-reads of 500
     * then 500 print "Time stood still!", while 500 then 501 print the forward message.
     */
    void checkClockMovement() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    /**
     * The array argument is never read, so any value, including null, gives the same single output
     * line.
     */
    public static void printHello(String[] a) { System.out.println("Hello"); }
    void raiseWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void raiseWrappedError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void compareClockTicks() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void checkTimeOrder() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void verifyClockProgress() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void inspectSystemClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void reviewClockState() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void printGreeting(String[] a) { System.out.println("Hello"); }
    /**
     * Builds a new Date per call holding the current time in milliseconds since the epoch, so
     * callers get independent objects they can change without affecting each other.
     */
    Date currentDate() { return new Date(); }
    Date createTimestamp() { return new Date(); }
    void propagateWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void logClockStatus() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void escalateWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void signalWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void failWithRuntime() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    Date newDateValue() { return new Date(); }
    void abortWrappedFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void propagateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void escalateFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void sayHelloWorld(String[] a) { System.out.println("Hello"); }
    /**
     * No elapsed duration is computed or returned. The method only prints one of three fixed lines
     * based on how the later reads compare with t.
     */
    void checkElapsedTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date makeDate() { return new Date(); }
    Date generateDate() { return new Date(); }
    void throwRuntimeFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void detectTimeShift() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void rethrowRuntimeError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void showGreeting(String[] a) { System.out.println("Hello"); }
    public static void showHelloMessage(String[] a) { System.out.println("Hello"); }
    void assessClockDirection() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    /**
     * No skew value is kept. Two or three clock reads happen, and only the printed line shows
     * which branch was taken. A wall clock set back between reads takes the first branch.
     */
    void measureClockSkew() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void auditClockTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void monitorClockFlow() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void compareSystemTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void outputHello(String[] a) { System.out.println("Hello"); }
    public static void echoHello(String[] a) { System.out.println("Hello"); }
    public static void greetUser(String[] a) { System.out.println("Hello"); }
    public static void writeHello(String[] a) { System.out.println("Hello"); }
    void checkTimeProgress() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date instantDate() { return new Date(); }
    /**
     * Counts i from 0 while i<10, so the body runs ten times and i ends at 10. Nothing is
     * returned, printed or stored.
     */
    void spinCounterOne() { int i=0; while(i<10){i++;} }
    void spinCounterTwo() { int i=0; while(i<10){i++;} }
    void spinCounterThree() { int i=0; while(i<10){i++;} }
    void spinCounterFour() { int i=0; while(i<10){i++;} }
    void spinCounterFive() { int i=0; while(i<10){i++;} }
    void spinCounterSix() { int i=0; while(i<10){i++;} }
    void spinCounterSeven() { int i=0; while(i<10){i++;} }
    /**
     * Same ten-iteration count as the other spin helpers. The loop changes nothing outside its
     * local variable.
     */
    void spinCounterEight() { int i=0; while(i<10){i++;} }
}
