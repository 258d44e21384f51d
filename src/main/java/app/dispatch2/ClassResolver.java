/*
 * Finds the Kotlin class descriptor for a Java class model using a package fragment provider and a
 * resolver cache. Classes flagged as source light classes resolve to null. Top-level classes are
 * searched in their package's Java member scope, and nested classes by first resolving their outer
 * class recursively, then looking up the name in its inner-classes scope. The two collaborators
 * are stored as plain Object fields and cast when used.
 */
package app.dispatch2;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/*
 * Resolves classes through their package's member scope or through their outer class.
 */
public final class ClassResolver {

    /**
     * Cast to LazyJavaPackageFragmentProvider on the top-level path; null after clear() or the
     * no-arg constructor, which makes that path throw NullPointerException at requireNonNull.
     */
    public Object provider;
    /**
     * Cast to JavaResolverCache and only null-checked on the source light-class path; its contents
     * are never queried here.
     */
    public Object lookupContext;

    public ClassResolver() {}

    /**
     * Drops both collaborators; resolveClass then fails on the source and package paths until new
     * ones are set.
     */
    public void clear() {
        provider = null;
        lookupContext = null;
    }

    /*
     * Top-level classes are looked up in the first package fragment of their parent
     * package, nested classes in the scope of their resolved outer class.
     */
    public kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClass(JavaClass classId) {
        FqName fqName = classId.getFqName();
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolved = null;
        // A source-origin light class with a name returns null after only checking the cache is
        // present.
        if (fqName != null && classId.getLightClassOriginKind() == kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind.SOURCE) {
            Objects.requireNonNull((JavaResolverCache) lookupContext);
            return null;
        }
        JavaClass parentClassId = classId.getOuterClass();
        if (parentClassId == null) {
            // Without a qualified name there is no parent package to search, so a top-level class
            // resolves to null.
            if (fqName == null) {
                return null;
            }
            LazyJavaPackageFragmentProvider packageProvider = (LazyJavaPackageFragmentProvider) provider;
            FqName parentFqName = fqName.parent();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFqName, "fqName.parent()");
            Objects.requireNonNull(packageProvider);
            // Only the first fragment of the parent package is searched; if none exist the result
            // stays null.
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment packageFragment = (kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment) kotlin.collections.CollectionsKt.firstOrNull(packageProvider.getPackageFragments(parentFqName));
            if (packageFragment != null) {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope memberScope = packageFragment.getMemberScope().getJavaScope$descriptors_jvm();
                Objects.requireNonNull(memberScope);
                resolved = memberScope.findClassifierByJavaClass$descriptors_jvm(classId);
            }
            return resolved;
        }
        // Recurses up the outer-class chain, e.g. for A.B.C it resolves A, then B inside A, then C
        // inside B; a null at any level makes every inner level null.
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor parentClass = resolveClass(parentClassId);
        kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope innerScope;
        if (parentClass == null) {
            innerScope = null;
        } else {
            innerScope = parentClass.getUnsubstitutedInnerClassesScope();
        }
        kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor classifier;
        if (innerScope == null) {
            classifier = null;
        } else {
            classifier = innerScope.getContributedClassifier(classId.getName(), kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_JAVA_LOADER);
        }
        // A classifier that is not a ClassDescriptor yields null, because resolved is still null on this
        // path.
        return classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor ? (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) classifier : resolved;
    }

    public ClassResolver(LazyJavaPackageFragmentProvider provider, JavaResolverCache lookupContext) {
        this.provider = provider;
        this.lookupContext = lookupContext;
    }
}
