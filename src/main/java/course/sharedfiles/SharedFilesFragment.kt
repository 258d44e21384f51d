package course.sharedfiles

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.coursedetails.CourseDetailsFragment
import app.files.SharedFileItem
import app.migration.MigrationEngine
import com.ixnolor.android.application.R
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import coursedetails.AbstractCourseFragment
import course.sharedfiles.SharedFilesViewModel.RefreshParams
import hi.CounterSubject
import hi.ErrorRelay
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.RecyclerRefreshBinding

/**
 * The course's shared files, the third tab of the course details screen: loaded when the tab
 * opens and on pull to refresh; a tap opens the file in the file viewer.
 */
class SharedFilesFragment : AbstractCourseFragment(R.layout.fragment_course_shared_files) {

    val binding by FragmentViewBindingDelegate(this, RecyclerRefreshBinding::bind)

    val viewModel: SharedFilesViewModel by viewModel()

    private val adapter by lazy { SharedFilesAdapter(this) }

    /** Load errors, and whether a load is running. */
    private val errors = ErrorRelay()
    private val loading = CounterSubject()

    override val recyclerView get() = binding.recyclerView

    override val swipeRefreshLayout get() = binding.swipeRefreshLayout

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The course comes from the course details screen that hosts the tab.
        (parentFragment as? CourseDetailsFragment)?.let { parent ->
            viewModel.state.courseId = parent.courseViewModel.state.courseId
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        // The first appearance loads from the server; later view creations reuse the loaded list.
        val first = RefreshParams(reload = viewModel.state.isFirstLoad, triggeredByUser = false)
        viewModel.state.isFirstLoad = false
        val refreshes = swipeRefreshLayout.refreshes().map { RefreshParams(reload = true, triggeredByUser = true) }
        val loader = SharedFilesLoader(viewModel, errors, loading)

        @Suppress("UNCHECKED_CAST")
        Observable.merge(Observable.just(first), refreshes)
            .switchMap { params -> (loader(params) as SharedSource<MigrationEngine, List<SharedFileItem>>).asObservable() }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ files ->
                adapter.items.clear()
                adapter.items.addAll(files)
                adapter.notifyDataSetChanged()
                swipeRefreshLayout.isRefreshing = false
            }, {
                swipeRefreshLayout.isRefreshing = false
            })
            .addTo(disposables)

        adapter.itemClicks
            .map(SharedFileClickHandler(viewModel))
            .subscribe({}, {})
            .addTo(disposables)

        onViewCreatedListener?.invoke(this)
    }
}
