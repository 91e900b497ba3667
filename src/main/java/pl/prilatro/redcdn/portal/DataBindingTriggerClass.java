/*
 * Declares an empty class with no fields or methods, holding no state and defining no behaviour.
 */
package pl.prilatro.redcdn.portal;

public class DataBindingTriggerClass {
}
