/*
 * Bundles standalone routines with no shared fields: clock comparisons that print one of three
 * messages, factories returning the current time as a Date, methods that always throw a
 * RuntimeException wrapping a checked Exception, static Hello printers and loops that count to
 * ten. Because nothing is stored between calls, any method can run alone and in any order.
 */
package com.sr.artifact.ui.timing;

import java.util.Date;

public class DateProbe {

    /**
     * The first branch sees the second reading and the equality test a third one, so one call may
     * read the clock three times.
     */
    void checkClockOrder1() {
        long before = System.currentTimeMillis();
        // Fires only when the clock moves back between the first two readings, such as before 5000
        // and a second reading of 4990.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the third reading differs from the first, in either direction.
            System.out.println("Ok, time still moving forward");
        }
    }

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

    /**
     * Always ends by throwing; the checked Exception never leaves the method, only the
     * RuntimeException that carries it as its cause.
     */
    void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's own message comes from the cause's toString, giving
            // java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date for the current millisecond; mutating it with setTime affects
     * only that instance.
     */
    Date makeDate1() {
        return new Date();
    }

    Date makeDate2() {
        return new Date();
    }

    Date makeDate3() {
        return new Date();
    }

    Date makeDate4() {
        return new Date();
    }

    /**
     * If the second reading is lower, the third is never taken because the else-if is skipped.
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

    Date makeDate5() {
        return new Date();
    }

    /**
     * Wrapping lets the method declare no throws clause while still failing with the original
     * exception attached.
     */
    void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With before 5000, second 5003 and third 5003 neither test holds and the last branch prints.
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

    /**
     * Static, so callable as DateProbe.printHello1(null); args is never touched, making null
     * acceptable.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    Date makeDate6() {
        return new Date();
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Callers see a RuntimeException; its getCause() returns the Exception whose getMessage() is
     * Failed.
     */
    void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate7() {
        return new Date();
    }

    /**
     * Exactly one println runs per call because the three branches are mutually exclusive.
     */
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

    /**
     * Relies on System.currentTimeMillis, a wall-clock value that system time changes can move
     * backward or forward.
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

    /**
     * Two results from the same millisecond compare equal with equals but are separate objects.
     */
    Date makeDate8() {
        return new Date();
    }

    void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrapped6() {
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
     * The catch clause always runs, since the try body consists only of the throw.
     */
    void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate9() {
        return new Date();
    }

    /**
     * Prints Hello and a line separator to standard output; no instance of DateProbe is needed.
     */
    public static void printHello3(String[] args) {
        System.out.println("Hello");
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

    Date makeDate10() {
        return new Date();
    }

    Date makeDate11() {
        return new Date();
    }

    /**
     * Keeps no record of earlier runs; every call starts from its own before reading.
     */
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

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Nothing in the method can complete normally, so code after a call to it in the same block is
     * reached only through a catch.
     */
    void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date makeDate12() {
        return new Date();
    }

    /**
     * The body runs ten times, for i from 0 to 9; the loop stops once i becomes 10.
     */
    void emptyLoop1() {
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

    void emptyLoop3() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * i is a local int, so the count is gone when the method returns and nothing is returned.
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

    void emptyLoop7() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop8() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * The fixed bound 10 keeps i far below Integer.MAX_VALUE, so the increment cannot overflow.
     */
    void emptyLoop9() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop10() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop11() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    void emptyLoop12() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Same ten-step count as the others; no argument or field changes how many times it runs.
     */
    void emptyLoop13() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
