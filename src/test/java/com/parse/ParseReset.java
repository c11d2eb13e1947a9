package com.parse;

/**
 * Lets each Robolectric test start its own Parse: the app's start initializes it once per
 * application, and Robolectric makes a new application for every test in the same class loader.
 */
public final class ParseReset {
    private ParseReset() {
    }

    public static void reset() {
        // the queue of saveEventually holds a connectivity listener that Robolectric never set up
        Parse.eventuallyQueue = null;
        Parse.destroy();
    }
}
