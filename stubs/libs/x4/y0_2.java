// Stand-in for a library class that R8 renamed x4.y0_2; the library is not identified. ModelMapper.a()
// makes one with no arguments, and no file calls a member of it.
package x4;

public class y0_2 {
}
