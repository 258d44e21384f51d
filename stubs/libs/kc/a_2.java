// Stand-in for a library interface that R8 renamed kc.a_2 and ModelMapper implements; the library is
// not identified. It holds the one member ModelMapper gives: apply(o) takes a value and returns nothing.
package kc;

public interface a_2 {
    void apply(Object o);
}
