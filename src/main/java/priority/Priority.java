/*
 * Three priority levels, declared in the order DEFAULT, HIGHEST, VERY_LOW.
 */
package priority;

public enum Priority {
    DEFAULT,
    HIGHEST,
    VERY_LOW
}
