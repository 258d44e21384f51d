// Stand-in for a library interface that R8 renamed c5.y_2 and ModelMapper implements; the library is
// not identified. It holds the one member ModelMapper gives: a() makes a new object (an x4.y0_2).
package c5;

public interface y_2 {
    Object a();
}
