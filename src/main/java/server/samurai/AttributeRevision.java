/*
 * Lets attribute instances report a revision number, which BushidoCalculation compares to detect
 * changes.
 */
package server.samurai;

public interface AttributeRevision {
    long samurai$revision();
}
