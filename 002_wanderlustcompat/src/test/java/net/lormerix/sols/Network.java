/*
 * Holds a single empty package-private hook method on Network.
 */
package net.lormerix.sols;

public class Network {
    void lormerix$eggLabels() {
    }
}
