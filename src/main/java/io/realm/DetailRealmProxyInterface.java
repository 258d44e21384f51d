package io.realm;

/**
 * owner returns a linked model.InstructorDb. code is a primitive int and never null; the boxed
 * getters may return null.
 */
public interface DetailRealmProxyInterface {
    public model.InstructorDb realmGet$owner();

    public String realmGet$title();

    public String realmGet$description();

    public String realmGet$summary();

    public String realmGet$subtitle();

    public String realmGet$name();

    public Integer realmGet$count();

    public String realmGet$label();

    public Integer realmGet$total();

    public Integer realmGet$position();

    public String realmGet$caption();

    public Integer realmGet$level();

    public Integer realmGet$score();

    public Integer realmGet$duration();

    public Integer realmGet$progress();

    public Integer realmGet$limit();

    public Integer realmGet$rank();

    public int realmGet$code();

    public String realmGet$text();

    public Boolean realmGet$active();

    public String realmGet$note();
}
