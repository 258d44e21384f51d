package app.login

import app.dispatch2.TaskDispatcher
import hi.SharedStreamFactory

class LoadUserAccounts(
    private val viewModel: LoginViewModel
): Function1<Unit, Any> {
    override fun invoke(unit: Unit): Any {
        // Loaded accounts pass through TaskDispatcher; false is the stream's default value.
        return SharedStreamFactory.fromObservableWithDefault(
            source = viewModel.accountUseCase.loadAccounts()
                .flatMap(TaskDispatcher(viewModel, 5)),
            defaultValue = false
        )
    }
}
