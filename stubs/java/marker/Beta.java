/*
 * Stand-in for the vendor's marker for an API that may still change (not served).
 */
package marker;

public @interface Beta {
}
