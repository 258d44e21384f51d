/*
 * Three boxed accessors, so each may return null, not a primitive default.
 */
package io.realm;

public interface ScheduleRealmProxyInterface {
    public Boolean realmGet$flag();
    public Integer realmGet$startHour();
    public Integer realmGet$endHour();
}
