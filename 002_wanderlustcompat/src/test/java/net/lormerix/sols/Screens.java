/*
 * Holds a single empty package-private hook method on Screens.
 */
package net.lormerix.sols;

public class Screens {
    void lormerix$eggDetails() {
    }
}
