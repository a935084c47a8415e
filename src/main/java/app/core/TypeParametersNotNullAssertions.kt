// R8-merged helper class: each member calls the library function it stands for.
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object TypeParametersNotNullAssertions {
    /** The view model's scope (lifecycle's viewModelScope), as WorkflowRunObserver launches in it. */
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
