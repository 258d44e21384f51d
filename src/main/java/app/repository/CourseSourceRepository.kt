package app.repository

import app.auth.CourseSource
import app.course4.CourseItem
import app.data.api.CourseApi
import io.reactivex.rxjava3.core.Observable

/**
 * The signed-in user's courses for the course list: CourseApi.getCategories (ApiService.getCourses,
 * kept in the course database); forceReload asks the server again.
 */
class CourseSourceRepository(private val courseApi: CourseApi) : CourseSource {
    override fun getCourses(forceReload: Boolean): Observable<List<CourseItem>> = courseApi.getCategories(forceReload)
}
