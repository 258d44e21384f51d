/*
 * Joins ReflectProperty1 and ReflectProperty without adding any members.
 */
package app.reflect

interface ReflectMutableMemberProperty<T, V> : ReflectProperty1<T, V>, ReflectProperty<V>
