/*
 * Boxed availability accessors, either of which may return null.
 */
package io.realm;

public interface UnitDelayAvailabilityDbValues {
    public Integer realmGet$availableOn();
    public Boolean realmGet$available();
}
