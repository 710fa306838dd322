/*
 * The single transition kind that Fade's callers pass in.
 */
package Transition;

public enum Transition_Type {
	Special4
}
