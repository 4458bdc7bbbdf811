/*
 * Empty package-private hook methods, one on Ledger and one on its nested Listing class.
 */
package net.lormerix.sols;

/** Sols as it stands once the compat mixins are merged: each class holds its hook. */
public class Ledger {
    void lormerix$receipts() {
    }

    public static class Listing {
        void lormerix$eggLabel() {
        }
    }
}
