package app.dispatch2;

import java.util.Objects;

import ro.g_2$a;

/*
 * Resolves classes through their package's member scope or through their outer class.
 */
public final class ClassResolver {

    public Object provider;
    public Object lookupContext;

    public ClassResolver() {}

    /**
     * After clear, the paths that use provider or lookupContext throw NullPointerException until
     * new values are set.
     */
    public void clear() {
        provider = null;
        lookupContext = null;
    }

    /*
     * Top-level classes are looked up in the first package fragment of their parent
     * package, nested classes in the scope of their resolved outer class.
     */
    public io.e_2 resolveClass(xo.g_2 classId) {
        gp.b_2 fqName = classId.e();
        io.e_2 resolved = null;
        // In this case lookupContext must be non-null, and the result is always null.
        if (fqName != null && classId.k() == 1) {
            Objects.requireNonNull((g_2$a) (ro.g_2) lookupContext);
            return null;
        }
        xo.g_2 parentClassId = classId.m();
        if (parentClassId == null) {
            if (fqName == null) {
                return null;
            }
            to.f_2 packageProvider = (to.f_2) provider;
            gp.b_2 parentFqName = fqName.e();
            fo.f_2.m(parentFqName, "fqName.parent()");
            Objects.requireNonNull(packageProvider);
            // Only the first package fragment is searched. No fragment means null.
            uo.i_2 packageFragment = (uo.i_2) in.o_2.m0(eq.d_2.D(packageProvider.c(parentFqName)));
            if (packageFragment != null) {
                uo.j_2 memberScope = packageFragment.r.d;
                Objects.requireNonNull(memberScope);
                resolved = memberScope.v(classId.getName(), classId);
            }
            return resolved;
        }
        // Recursion follows the nesting depth, so an unresolvable outer class yields null for all
        // its nested classes.
        io.e_2 parentClass = resolveClass(parentClassId);
        qp.k_2 innerScope;
        if (parentClass == null) {
            innerScope = null;
        } else {
            innerScope = parentClass.J0();
        }
        io.g_2 classifier;
        if (innerScope == null) {
            classifier = null;
        } else {
            classifier = innerScope.g(classId.getName(), po.d_2.FROM_JAVA_LOADER);
        }
        // A classifier that is not an io.e_2 yields null, because resolved is still null on this
        // path.
        return classifier instanceof io.e_2 ? (io.e_2) classifier : resolved;
    }

    public ClassResolver(to.f_2 provider, ro.g_2 lookupContext) {
        this.provider = provider;
        this.lookupContext = lookupContext;
    }
}
