/*
 * Three-value enum; ordinals run ALPHA 0, ALPHANUMERIC 1, NUMERIC 2.
 */
package unnamed;

public enum CharacterClass {

    ALPHA,
    ALPHANUMERIC,
    NUMERIC
}
