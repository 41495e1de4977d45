/*
 * An Android screen that shows one layout resource once created, and otherwise holds standalone
 * helpers that share no fields and never call each other. The helpers repeat five shapes: ones
 * that throw a checked exception and rethrow it wrapped, ones that read the wall clock again and
 * print how the readings compare, static ones that print a fixed greeting, ones that return a
 * fresh Date, and ones that count an int from zero to ten. No call order is needed between them,
 * so each can run alone.
 */
package com.sr.artifact.ui.diagnostics;

import android.app.Activity;
import android.os.Bundle;

import com.sr.artifact.R;

import java.util.Date;

public class DiagnosticsActivity extends Activity {
    /**
     * super.onCreate must run first, because the platform Activity checks that it was called and
     * fails otherwise. The layout is then inflated from the given resource ID and becomes this
     * screen's whole view. Saved state in b goes only to the superclass.
     */
    @Override protected void onCreate(Bundle b) { super.onCreate(b); setContentView(R.layout.artifact_m_com_sr_artifact_ui_tivvftc71_activity_eysamc2); }
    /**
     * Never returns normally. The checked Exception with message "Failed" is caught at once and
     * rethrown as an unchecked RuntimeException whose cause is that exception, so callers need no
     * throws clause or catch.
     */
    void throwActivityFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    /**
     * Each call builds a new Date holding the current wall-clock time in milliseconds, so two
     * calls can return unequal values.
     */
    Date currentDateTime() { return new Date(); }
    /**
     * Each comparison makes its own fresh clock read, so the < and == tests can see different
     * values. For t=1000, a first re-read of 1000 skips the first branch, and a second re-read of
     * 1001 fails == and prints the forward message. The backward branch can be reached because
     * currentTimeMillis follows the system wall clock, which can be set back between reads.
     */
    void checkActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    /**
     * Has a main-like String[] parameter but never reads it, so any argument, null included, gives
     * the same single printed line.
     */
    public static void printActivityHello(String[] a) { System.out.println("Hello"); }
    void compareActivityTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date makeActivityDate() { return new Date(); }
    Date stampActivityDate() { return new Date(); }
    void wrapActivityError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void inspectActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void verifyActivityTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void raiseActivityError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void trackActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date activityNowDate() { return new Date(); }
    void reviewActivityTime() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void rethrowActivityError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void auditActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    void failActivityFlow() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void greetActivity(String[] a) { System.out.println("Hello"); }
    public static void salutActivity(String[] a) { System.out.println("Hello"); }
    void checkActivityOrder() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date buildActivityDate() { return new Date(); }
    void escalateActivityFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void measureActivityShift() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void displayActivityHello(String[] a) { System.out.println("Hello"); }
    Date snapshotActivityDate() { return new Date(); }
    void wrapActivityFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void propagateActivityError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void probeActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    Date readActivityDate() { return new Date(); }
    Date nowActivityDate() { return new Date(); }
    public static void showActivityHello(String[] a) { System.out.println("Hello"); }
    Date currentActivityDate() { return new Date(); }
    /**
     * Same wrap-and-rethrow shape as the other error helpers, so getCause() on the thrown
     * RuntimeException gives the original Exception with message "Failed".
     */
    void abortActivityFlow() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    void logActivityClock() { long t=System.currentTimeMillis(); if (System.currentTimeMillis() < t) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == t) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
    public static void outputActivityHello(String[] a) { System.out.println("Hello"); }
    Date fetchActivityDate() { return new Date(); }
    void signalActivityError() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void presentActivityHello(String[] a) { System.out.println("Hello"); }
    public static void writeActivityHello(String[] a) { System.out.println("Hello"); }
    Date instantActivityDate() { return new Date(); }
    /**
     * The loop body runs exactly ten times, leaving i at 10 when i<10 first fails. Nothing is
     * returned or stored, so the only effect is the time spent.
     */
    void idleActivityOne() { int i=0; while(i<10){i++;} }
    void idleActivityTwo() { int i=0; while(i<10){i++;} }
    void idleActivityThree() { int i=0; while(i<10){i++;} }
    void idleActivityFour() { int i=0; while(i<10){i++;} }
    void idleActivityFive() { int i=0; while(i<10){i++;} }
    void idleActivitySix() { int i=0; while(i<10){i++;} }
    void idleActivitySeven() { int i=0; while(i<10){i++;} }
    void idleActivityEight() { int i=0; while(i<10){i++;} }
    void idleActivityNine() { int i=0; while(i<10){i++;} }
    /**
     * Same fixed ten-step count as the other idle helpers. Changing the bound 10 changes only how
     * many iterations run.
     */
    void idleActivityTen() { int i=0; while(i<10){i++;} }
}
