/*
 * Stand-in for the vendor log system's debug switch (not served): off, as in a release build.
 */
package helper;

public class DebugSwitch {
    public static final boolean DEBUG = false;
}
