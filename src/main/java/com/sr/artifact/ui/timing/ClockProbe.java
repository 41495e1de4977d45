/*
 * Collects independent routines: factories returning the current time as a Date, clock checks that
 * print one of three verdicts, methods that always throw a RuntimeException wrapping a checked
 * Exception, static Hello printers and loops that count to ten. There are no fields, so no method
 * sees state set by another and calls may come in any order. Output goes only to standard out.
 */
package com.sr.artifact.ui.timing;

import java.util.Date;

public class ClockProbe {

    /**
     * Returns a fresh Date set to the current time at millisecond precision; every call builds a
     * new instance, so changing one returned Date does not affect another.
     */
    Date makeDate1() {
        return new Date();
    }

    /**
     * Static and independent of any instance; the args array is never read, so null or empty input
     * prints the same line.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as a cause, so
     * callers see a RuntimeException whose getCause() carries the message Failed.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing only the cause makes the wrapper's message the cause's toString, so it reads
            // java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock up to three times: once to fix before, once for the less-than test, and a
     * fresh time for the equality test.
     */
    void checkClockOrder1() {
        long before = System.currentTimeMillis();
        // True only if the wall clock stepped back between readings, for example before 1000 and a
        // second reading of 999 after a system time change.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading differs from the first, in either direction.
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same reading sequence as checkClockOrder1; when all three readings land in one millisecond
     * tick, only Time stood still! is printed.
     */
    void checkClockOrder2() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * If the second reading is lower, the method stops at the first branch and the third reading
     * is never taken.
     */
    void checkClockOrder3() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * With before 1000, second 1002 and third 1002, the equality test fails and the final branch
     * prints Ok.
     */
    void checkClockOrder4() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The Date holds milliseconds since the epoch in UTC; only formatting applies a time zone.
     */
    Date makeDate2() {
        return new Date();
    }

    void checkClockOrder5() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockOrder6() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Two calls within the same millisecond return Date objects that are equal by equals yet are
     * distinct instances.
     */
    Date makeDate3() {
        return new Date();
    }

    /**
     * Callers that need to continue must catch RuntimeException; the wrapped cause stays available
     * through getCause.
     */
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate4() {
        return new Date();
    }

    void checkClockOrder7() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints Hello followed by the platform line separator.
     */
    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate5() {
        return new Date();
    }

    Date makeDate6() {
        return new Date();
    }

    Date makeDate7() {
        return new Date();
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate8() {
        return new Date();
    }

    /**
     * Uses System.currentTimeMillis, which follows the wall clock and so can move backward; the
     * first branch covers that case.
     */
    void checkClockOrder8() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder9() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The try block can only end by throwing, so the catch clause always runs and the method never
     * completes normally.
     */
    void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    void checkClockOrder10() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 up to 10: the body runs ten times, for i values 0 through 9, and the loop
     * exits when i reaches 10.
     */
    void emptyLoop1() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same ten iterations as emptyLoop1; i is local, so nothing outlives the call and nothing is
     * returned.
     */
    void emptyLoop4() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop5() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop6() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop2() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop7() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop3() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Ends with i equal to 10; the increment cannot overflow because the counter stops far below
     * Integer.MAX_VALUE.
     */
    void emptyLoop8() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
